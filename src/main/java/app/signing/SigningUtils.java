/*
 * Static pass-through helpers over PackageInfo, SigningInfo and PackageManager. Each returns the
 * platform call's result unchanged, covering version codes, signer lists, signing history and
 * certificate checks.
 */
package app.signing;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

abstract public class SigningUtils {

    public static long getVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    public static boolean hasMultipleSigners(SigningInfo sigInfo) {
        return sigInfo.hasMultipleSigners();
    }

    public static Signature[] getApkSigners(SigningInfo sigInfo) {
        return sigInfo.getApkContentsSigners();
    }

    public static Signature[] getSigningHistory(SigningInfo sigInfo) {
        return sigInfo.getSigningCertificateHistory();
    }

    public static boolean hasSigningCertificate(
            PackageManager pm, String pkg, byte[] cert, int flags
    ) {

        // flags tells the platform how to read cert: as raw X.509 bytes or as a SHA-256 digest.
        return pm.hasSigningCertificate(pkg, cert, flags);
    }
}

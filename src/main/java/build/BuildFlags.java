/*
 * Fixes sdkFlag once at class load: 33554432 on SDK 31+, otherwise 0.
 */
package build;

import android.os.Build;

public abstract class BuildFlags {
    public static final int sdkFlag;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        sdkFlag = sdkInt >= 31 ? 33554432 :  0;
    }
}

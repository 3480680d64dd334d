package androidx.security.crypto;

import android.content.SharedPreferences;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyTemplate;

import java.security.GeneralSecurityException;

/**
 * The encrypted preferences over keysets that the caller builds itself (the app's secure user
 * storage): the library's key templates and constructor, which it keeps to its own package.
 */
public final class EncryptedSharedPreferencesAccess {
    private EncryptedSharedPreferencesAccess() {
    }

    public static KeyTemplate keyTemplate(EncryptedSharedPreferences.PrefKeyEncryptionScheme scheme)
            throws GeneralSecurityException {
        return scheme.getKeyTemplate();
    }

    public static KeyTemplate keyTemplate(EncryptedSharedPreferences.PrefValueEncryptionScheme scheme)
            throws GeneralSecurityException {
        return scheme.getKeyTemplate();
    }

    /** Names are encrypted with {@code keyEncryption}, values with {@code valueEncryption}. */
    public static SharedPreferences create(String fileName, String masterKeyAlias, SharedPreferences preferences,
            Aead valueEncryption, DeterministicAead keyEncryption) {
        return new EncryptedSharedPreferences(fileName, masterKeyAlias, preferences, valueEncryption, keyEncryption);
    }
}

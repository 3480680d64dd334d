/*
 * Implements UserStorage over two SharedPreferences stores. Boolean user flags live in the plain
 * store. A biometric PIN is encrypted with a Tink AES-GCM key and kept in the encrypted store. The
 * keyset is built lazily on the first PIN save or load and is wrapped by an Android Keystore
 * master key. Loading the PIN first moves any copy left in the plain store to the encrypted store,
 * and both PIN paths use one key name.
 */
package com.tormetor.android.stocks.user.core

import android.content.Context
import android.content.SharedPreferences
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import kotlinx.serialization.json.Json
import com.google.crypto.tink.subtle.Base64
import prefs.UserFlag
import prefs.UserStorage
import org.slf4j.LoggerFactory

class UserSessionStorage(
    private val context: Context,
    val sharedPreferences: SharedPreferences,
    val encryptedPreferences: SharedPreferences,
    val json: Json,
) : UserStorage {

    /**
     * AEAD must be registered before the build so the template lookup and primitive creation can
     * find the key type. The manager reads the keyset from its own prefs file, or creates one and
     * stores it there.
     */
    private val keysetHandle by lazy {
        AeadConfig.register()
        val builder = AndroidKeysetManager.Builder().withSharedPref(context, KEYSET_NAME, PREF_FILE_NAME)
        // Look up the AEAD key template among the registered ones. If the template is missing,
        // this throws GeneralSecurityException instead of building a keyset with a different
        // algorithm.
        val keyTemplate = KeyTemplates.get("AES128_GCM")
        val manager =
            builder
                .withKeyTemplate(keyTemplate)
                .withMasterKeyUri(MASTER_KEY_URL)
                .build()
        manager.keysetHandle
    }

    override fun clearAll() {
        sharedPreferences.edit().clear().apply()
        encryptedPreferences.edit().clear().apply()
    }

    override fun getFlag(userFlag: UserFlag) =
        sharedPreferences.getBoolean(userFlag.key, userFlag.defaultValue)

    override fun loadSavedPin(): String? =
        try {
            val aead = keysetHandle.getPrimitive<Aead>(Aead::class.java)
            val encryptedPin = migrateToSecure(LIMIT_BRACKET_BIOMETRIC_PIN)
            // The empty associated data must match savePin's. A missing or empty stored value
            // decodes to no bytes, decryption fails, and the catch returns null.
            aead.decrypt(Base64.decode(encryptedPin ?: ""), EMPTY_BYTES).toString(Charsets.UTF_8)
        } catch (e: Exception) {
            logger.error("Unable to load saved pin")
            null
        }

    override fun savePin(pin: String?) {
        try {
            val encryptedPin =
                if (pin != null) {
                    val aead = keysetHandle.getPrimitive<Aead>(Aead::class.java)
                    Base64.encodeToString(aead.encrypt(pin.toByteArray(Charsets.UTF_8), EMPTY_BYTES), 0)
                } else {
                    ""
                }
            // A null pin is stored as an empty string, which loadSavedPin then reports as null.
            encryptedPreferences.putString(LIMIT_BRACKET_BIOMETRIC_PIN, encryptedPin)
        } catch (e: Exception) {
            logger.error("Unable to save pin")
        }
    }

    override fun setFlag(userFlag: UserFlag, value: Boolean) {
        with(sharedPreferences.edit()) {
            putBoolean(userFlag.key, value)
            apply()
        }
    }

    operator fun set(userFlag: UserFlag, value: Boolean) = setFlag(userFlag, value)

    @Suppress("SameParameterValue")
    fun migrateToSecure(key: String): String? {
        // Migrate biometric pin to secure shared prefs if needed
        return if (sharedPreferences.contains(key)) {
            // A value in the plain store is moved as is, not re-encrypted, and is removed from
            // that store first. If the encrypted store already holds the key, that value wins and
            // the plain one is dropped.
            val pin = sharedPreferences.getString(key, null)
            sharedPreferences.removeKey(key)
            if (!encryptedPreferences.contains(key)) {
                encryptedPreferences.putString(key, pin)
                pin
            } else {
                encryptedPreferences.getString(key, null)
            }
        } else {
            encryptedPreferences.getString(key, null)
        }
    }

    companion object {
        private val logger = LoggerFactory.getLogger(UserSessionStorage::class.java.simpleName)
        private val EMPTY_BYTES = ByteArray(0)
        private const val KEYSET_NAME = "TINK_KEYSET_NAME_BIOMETRIC_PIN"
        private const val PREF_FILE_NAME = "TINK_KEYSET_PREF_FILE_NAME"
        private const val MASTER_KEY_URL = "android-keystore://sampletinkmasterkey"
        private const val LIMIT_BRACKET_BIOMETRIC_PIN = "key_biometric_saved_pin"
    }
}

/**
 * Each write opens its own editor and calls apply(), which updates memory at once and writes to
 * disk in the background.
 */
internal fun SharedPreferences.putString(key: String, value: String?) {
    with(edit()) {
        putString(key, value)
        apply()
    }
}

internal fun SharedPreferences.removeKey(key: String) {
    with(edit()) {
        remove(key)
        apply()
    }
}

/*
 * Supplies a JCA provider named AndroidKeyStore. It maps the KeyStore type to Store and AES key
 * generation to AesGenerator, and both classes share the companion's in-memory key map. A key
 * generated with a KeyGenParameterSpec is stored under that spec's alias, so a later
 * KeyStore.getKey with the same alias returns it. Nothing is written out, and the map lasts as
 * long as the loaded class.
 */
package com.tormetor.android.stocks

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The device's "AndroidKeyStore" for tests (Robolectric has none): AES keys generated under their
 * KeyGenParameterSpec alias and kept in memory, so the app's encrypted preferences run as on a phone.
 */
class FakeAndroidKeyStore : Provider("AndroidKeyStore", 1.0, "in-memory AndroidKeyStore for tests") {
    init {
        // JCA builds these engines from their class names by reflection, so both nested classes
        // keep public no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored. An unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        /**
         * Loading and storing do nothing, because the map is the only backing.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) { keys[alias] = key }
        /**
         * Only Key objects can be stored. Raw key bytes and certificates throw.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * Creation dates are not kept, so each call reports the current time.
         */
        override fun engineGetCreationDate(alias: String) = Date()
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = Unit
        /**
         * Only a KeyGenParameterSpec is accepted. Any other params, or null, fail the cast.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        override fun engineGenerateKey(): SecretKey {
            // Naming SunJCE keeps the request from resolving back to this provider's own AES
            // generator.
            val generator = KeyGenerator.getInstance("AES", "SunJCE")
            // For example, a spec with keySize 128 gives a 128-bit key. A non-positive size, or no
            // spec, gives 256.
            generator.init(spec?.keySize?.takeIf { it > 0 } ?: 256)
            // The key is kept only when a spec was given, and an existing alias is overwritten.
            return generator.generateKey().also { key -> spec?.let { keys[it.keystoreAlias] = key } }
        }
    }

    companion object {
        /**
         * This map is shared by every Store and AesGenerator.
         */
        private val keys = mutableMapOf<String, Key>()

        /** Puts the store in place once per JVM; call it before the app touches encrypted storage. */
        fun install() {
            // The name check means repeated calls never register a second provider.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(FakeAndroidKeyStore())
            // Resolves and loads a store once, so a missing provider fails here rather than inside
            // the app.
            KeyStore.getInstance("AndroidKeyStore").load(null)
        }
    }
}

/*
 * Groups small, unrelated adapters in one class. Each overridden method answers its own interface
 * and no instance state is shared. The companion holds static helpers that need no instance: they
 * encode protocol lists, flatten scope lists, read Kotlin class metadata from a loaded class,
 * build a public-key pin and read a version array from a stream.
 */
package com.google.protobuf

import app.metadata.BinaryVersion
import header.ClassHeaderReader
import io.michaelrocks.libphonenumber.android.Phonemetadata.PhoneMetadata
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Consumer
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.cert.X509Certificate
import java.util.Arrays
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.resolve.scopes.b_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.l_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.m_2
import logging.Logger
import app.logging.LoggerFactory
import metadata.ByteDecoder
import metadata.MetadataVersion
import okhttp3.Protocol
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.slf4j.helpers.NOPLogger
import phone.MetadataKeyProvider
import reactive.Subscription
import reflection.ReflectedKotlinClass
import typing.TypedElement

// The constructor argument is not used.
class s_2(kind: Int) : t_2, com.squareup.picasso.w_2, Consumer<Any>,
    kotlin.reflect.jvm.internal.impl.protobuf.s_2, kotlin.reflect.jvm.internal.impl.storage.g_2, LoggerFactory, i2_2,
    MetadataKeyProvider, BiPredicate<Any, Any>, TypedElement {

    override fun getType(): kotlin.reflect.jvm.internal.impl.types.b0_2 {
        throw IllegalStateException("This method should not be called")
    }

    /**
     * The country code is returned boxed as Any, so callers must cast it back.
     */
    override fun c(metadata: PhoneMetadata): Any {
        return metadata.countryCode
    }

    override fun b(number: Int): kotlin.reflect.jvm.internal.impl.protobuf.r_2 = ProtoBuf.Modality.valueOf(number)

    override fun b_4(number: Int): h2_2 = NullValue.forNumber(number)

    /**
     * The name is ignored and may be null, and every call returns the same no-op logger.
     */
    override fun e(name: String?): Logger {
        return NOPLogger.NOP_LOGGER
    }

    /**
     * The end index is exclusive, so offset 2 with length 3 copies indices 2 to 4. A range past
     * the buffer end is padded with zeros. An offset past the end or a negative length throws.
     */
    override fun a(offset: Int, length: Int, readBuffer: ByteArray): ByteArray {
        return Arrays.copyOfRange(readBuffer, offset, length + offset)
    }

    /**
     * An argument that is not a Subscription fails with ClassCastException. Requesting
     * Long.MAX_VALUE lifts any demand limit on the upstream.
     */
    override fun accept(proc: Any?) {
        (proc as Subscription).request(Long.MAX_VALUE)
    }

    /**
     * Uses equals of the first argument, so two nulls compare equal.
     */
    override fun d(state: Any?, other: Any?): Boolean {

        return state == other
    }

    companion object {
        @JvmStatic
        fun String.k(normalize: Boolean): okio.x_2 {
            val buffer = okio.g_2()
            buffer.n1(this)
            return okio.internal.f_2.d(buffer, normalize)
        }

        @JvmStatic
        fun File.l(): okio.x_2 {
            // Files go through their toString form and are never normalized.
            return toString().k(false)
        }

        @JvmStatic
        fun f(
            owner: s_2,
            internalName: String,
            name: String,
            params: String,
            returnType: String
        ): kotlin.reflect.jvm.internal.impl.load.java.a0_2 {
            val e = kotlin.reflect.jvm.internal.impl.name.h_2.e(name)
            val signature = "$name($params)$returnType"
            return kotlin.reflect.jvm.internal.impl.load.java.a0_2(e, "$internalName.$signature")
        }

        @JvmStatic
        fun h(protocols: List<Protocol>): ByteArray {
            val requestByte = okio.g_2()
            // Each kept name is written after its length, so HTTP_1_1 then HTTP_2 becomes 8,
            // http/1.1, 2, h2. An empty or HTTP_1_0-only list gives an empty array.
            for (protocol in g(protocols)) {
                requestByte.g1(protocol.length)
                requestByte.n1(protocol)
            }
            return requestByte.O0(requestByte.b)
        }

        @JvmStatic
        fun g(protocols: List<Protocol>): ArrayList<String> {
            // HTTP_1_0 is dropped, and the rest keep their order.
            val supported = protocols.filterNot { it == Protocol.HTTP_1_0 }
            return supported.mapTo(ArrayList(supported.size)) { it.toString() }
        }

        @JvmStatic
        fun m(): Boolean {
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        @JvmStatic
        fun i(
            debugName: String,
            scopes: Iterable<m_2>
        ): m_2 {
            // l_2.b inputs are skipped, and each b_2 adds its c entries instead of itself, so one
            // level of nesting is flattened. If nothing is left the result is l_2.b. A single
            // scope is returned unchanged, and more are wrapped in a new b_2 named debugName. For
            // example, l_2.b followed by one plain scope returns that scope.
            val realScopes = kotlin.reflect.jvm.internal.impl.utils.e_2<m_2>()
            for (scope in scopes) {
                if (scope === l_2.b) {
                    continue
                }
                if (scope is b_2) {
                    realScopes.addAll(scope.c)
                }
                else {
                    realScopes.add(scope)
                }
            }

            return when (realScopes.a_3) {
                0 -> l_2.b
                1 -> realScopes[0]
                else -> b_2(debugName, realScopes.toTypedArray<m_2>())
            }
        }

        @JvmStatic
        fun j(klass: Class<*>): ReflectedKotlinClass? {
            val visitor = ClassHeaderReader()
            com.google.android.gms.internal.mlkit_vision_common.b0_2.b(klass, visitor)

            // A missing kind or metadata version gives null. Incompatible metadata is not
            // rejected: its data moves to incompatibleData and reading continues. Compatible
            // CLASS, FILE_FACADE and MULTIFILE_CLASS_PART headers need data, but other kinds pass
            // without it.
            if (visitor.kind == null || visitor.metadataVersion == null) {
                return null
            }

            val compatibility =
                MetadataVersion(visitor.metadataVersion!!, (visitor.flags and 8) != 0)

            if (!compatibility.isCompatible()) {
                visitor.incompatibleData = visitor.data
                visitor.data = null
            }
            else if (
                (visitor.kind == KotlinClassHeader.Kind.CLASS ||
                    visitor.kind == KotlinClassHeader.Kind.FILE_FACADE ||
                    visitor.kind == KotlinClassHeader.Kind.MULTIFILE_CLASS_PART) &&
                visitor.data == null
            ) {
                return null
            }

            val bytes = if (visitor.encodedBytes != null) ByteDecoder.decode(visitor.encodedBytes!!) else null

            val header = com.google.firebase.crashlytics.internal.settings.e_2(
                visitor.kind!!,
                compatibility,
                visitor.data,
                visitor.incompatibleData,
                visitor.strings,
                visitor.extraString,
                visitor.flags,
                visitor.packageName,
                bytes
            )

            return ReflectedKotlinClass(klass, header)
        }

        @JvmStatic
        fun n(certificate: X509Certificate): String {
            // The digest covers only the certificate's encoded public key, not the whole
            // certificate.
            return "sha256/" + certificate.p().base64()
        }

        @JvmStatic
        fun X509Certificate.p(): ByteString =
            publicKey.encoded.toByteString().sha256()

        @JvmStatic
        @Throws(IOException::class)
        fun o(source: InputStream): BinaryVersion {
            val dataInputStream = DataInputStream(source)

            // Reads a big-endian count, then that many ints, so 2, 1, 4 gives BinaryVersion(1, 4).
            // A count of zero or below reads nothing more. A short stream throws EOFException, and
            // the stream is left open.
            val intArray =
                (1..dataInputStream.readInt()).map { dataInputStream.readInt() }.toIntArray()

            return BinaryVersion(*intArray)
        }
    }

}

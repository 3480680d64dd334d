/*
 * Serializes MagicLinkAuthorize as two elements: an optional string type defaulting to "magiclink"
 * and a required nested Credentials handled by CredentialsSerializer. Decoding loops over element
 * indices and tracks seen elements in a bitmask. It demands only credentials and fills an absent
 * type with its default.
 */
package app.model.serial

import com.tormetor.android.stocks.common.domain.model.login.Credentials
import com.tormetor.android.stocks.common.domain.model.login.MagicLinkAuthorize
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object MagicLinkAuthorizeSerializer : GeneratedSerializer<MagicLinkAuthorize> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.login.MagicLinkAuthorize", MagicLinkAuthorizeSerializer, 2).apply {
            // Index 0, "type", is optional and index 1, "credentials", is required, matching the
            // checks in deserialize.
            addElement("type", true)
            addElement("credentials", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: MagicLinkAuthorize
    ) {
        val output = encoder.beginStructure(descriptor)
        // The type is written only when the format asks for defaults or the type differs from
        // "magiclink". For example, with type "magiclink" and defaults off, only credentials is
        // emitted, and decoding restores the default.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.type != "magiclink") {
            output.encodeStringElement(descriptor, 0, value.type)
        }
        output.encodeSerializableElement(
            descriptor,
            1,
            CredentialsSerializer,
            value.credentials
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MagicLinkAuthorize {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var decode = true
        var seen = 0
        // Starts at the default, so input without a type element still yields "magiclink".
        var type: String? = "magiclink"
        var credentials: Credentials? = null
        loop@ while (decode) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decode = false
                0 -> {
                    type = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // Passes the credentials decoded so far, null on first sight, as the previous
                    // value.
                    credentials = input.decodeSerializableElement(
                        descriptor,
                        1,
                        CredentialsSerializer,
                        credentials
                    )
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // "credentials" is required, "type" is optional
        if (seen and 2 != 2) throwMissingFieldException(seen, 2, descriptor)
        return MagicLinkAuthorize(type!!, credentials!!)
    }

    /**
     * The order follows the element indices: String for type, CredentialsSerializer for
     * credentials.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, CredentialsSerializer)
}

/*
 * Serializes Email as a structure with one required string element, email. Encoding writes that
 * element alone. Decoding loops over element indices until DECODE_DONE, notes the email in a seen
 * bitmask and throws on any other index. It also throws if the email never appeared.
 */
package app.model.serial

import com.tormetor.android.stocks.common.domain.model.login.Email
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
object EmailSerializer : GeneratedSerializer<Email> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.login.Email", EmailSerializer, 1).apply {
            // The only element, "email", is marked non-optional, which is why decoding enforces
            // its presence.
            addElement("email", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: Email
    ) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.email)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Email {
        val input = decoder.beginStructure(descriptor)
        // The return value is not consulted; the loop below handles any element order the decoder
        // reports.
        input.decodeSequentially()
        var decode = true
        var seen = 0
        var email: String? = null
        loop@ while (decode) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decode = false
                0 -> {
                    email = input.decodeStringElement(descriptor, 0)
                    // Setting bit 1 records the email; if it appears twice, the later value wins.
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // "email" is required
        if (seen and 1 != 1) throwMissingFieldException(seen, 1, descriptor)
        // email!! holds, since the missing-field check above throws first when bit 1 was never
        // set.
        return Email(email!!)
    }

    /**
     * One String serializer, matching the single email element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
}

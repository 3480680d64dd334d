/*
 * Serializes Credentials as a structure with one required string element, token. serialize writes
 * element 0. deserialize reads elements by index until DECODE_DONE and records each seen element
 * in a bitmask. It rejects unknown indices and a missing token with exceptions.
 */
package app.model.serial

import com.tormetor.android.stocks.common.domain.model.login.Credentials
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
object CredentialsSerializer : GeneratedSerializer<Credentials> {

    /**
     * Element 0 is "token", declared non-optional, under the model class's full name as the serial
     * name.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.login.Credentials", CredentialsSerializer, 1).apply {
            addElement("token", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: Credentials
    ) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.token)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Credentials {
        val input = decoder.beginStructure(descriptor)
        // Its result is ignored, so decoding always goes through the index loop below, which
        // accepts elements in any order.
        input.decodeSequentially()
        var decode = true
        var seen = 0
        var token: String? = null
        loop@ while (decode) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decode = false
                0 -> {
                    token = input.decodeStringElement(descriptor, 0)
                    // Bit 1 marks that the token arrived; a repeated token simply overwrites the
                    // earlier value.
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // "token" is required
        if (seen and 1 != 1) throwMissingFieldException(seen, 1, descriptor)
        // token!! cannot fail here, because the check above throws whenever bit 1 is unset.
        return Credentials(token!!)
    }

    /**
     * The single child serializer, for String, lines up with element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
}

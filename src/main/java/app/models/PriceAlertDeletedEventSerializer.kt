/*
 * Encodes and decodes the "user.priceAlertDeleted" event as a TextPayload with two elements, a
 * string "t" and a DeleteAlertBody "body". The descriptor built in init fixes the indices 0 and 1
 * that deserialize and serialize both rely on, so the three must change together. Decoding accepts
 * elements in any order and records each one in a bit mask.
 */
package app.models

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

object PriceAlertDeletedEventSerializer : GeneratedSerializer<TextPayload> {

    override val descriptor: SerialDescriptor

    /**
     * The order must match the descriptor: StringSerializer for "t" at index 0, then the body
     * serializer at index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, DeleteAlertBody.serializer())
    override fun deserialize(decoder: Decoder): TextPayload {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit i is set once element i is read, so input with only "body" ends with mask 2, and
        // input with both elements ends with 3.
        var bitMask0 = 0
        var local0: String? = null
        var local1: DeleteAlertBody? = null
        loop@ while (true) {
            // Indices arrive in input order, so the loop keeps going until DECODE_DONE, and any
            // index other than 0 or 1 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = input.decodeStringElement(desc, index = 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    // Passing local1 as previousValue means a repeated "body" is decoded against
                    // the value already read instead of null.
                    local1 = input.decodeSerializableElement(
                        desc, index = 1, deserializer = DeleteAlertBody.serializer(),
                        previousValue = local1
                    )
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // The mask tells the constructor which fields were present in the input
        return TextPayload(bitMask0, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: TextPayload) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Only "body" is encoded in this method, and index 0 is never written here.
        WebSocketEvent.writeSelf(value, output, desc)
        output.encodeSerializableElement(
            desc, index = 1, serializer = DeleteAlertBody.serializer(),
            value = value.body
        )
        output.endStructure(desc)
    }

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("user.priceAlertDeleted", this, 2)
        serialDesc.addElement("t", isOptional = true)
        // Adding elements in this order makes "t" index 0 and "body" index 1.
        serialDesc.addElement("body", isOptional = false)
        // Class discriminator inherited from the event base class
        serialDesc.pushClassAnnotation(JsonClassDiscriminator("t"))
        descriptor = serialDesc
    }
}

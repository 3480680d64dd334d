/*
 * Encodes and decodes the "user.priceAlertTriggered" event as a VideoPayload holding a string "t"
 * and a TriggeredAlertBody "body". The descriptor created in init sets their indices to 0 and 1,
 * and childSerializers, deserialize and serialize all depend on that numbering. Decoding reads
 * elements in whatever order the input gives and tracks each one it finds in a bit mask.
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

object PriceAlertTriggeredEventSerializer : GeneratedSerializer<VideoPayload> {
    override val descriptor: SerialDescriptor

    /**
     * The entries line up with the descriptor indices: a string for "t" and the TriggeredAlertBody
     * serializer for "body".
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, TriggeredAlertBody.serializer())
    override fun deserialize(decoder: Decoder): VideoPayload {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Each element read sets its own bit, so input with both "t" and "body" yields 3 (binary
        // 11), and empty input leaves 0.
        var bitMask0 = 0
        var local0: String? = null
        var local1: TriggeredAlertBody? = null
        loop@ while (true) {
            // The loop stops only at DECODE_DONE, and it throws UnknownFieldException for any
            // index the descriptor does not define.
            when (val index = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = input.decodeStringElement(desc, index = 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    // The current local1 is passed as previousValue, so a duplicate "body" is
                    // decoded with the earlier value.
                    local1 = input.decodeSerializableElement(
                        desc, index = 1, deserializer = TriggeredAlertBody.serializer(),
                        previousValue = local1
                    )
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // The mask tells the constructor which fields were present in the input
        return VideoPayload(bitMask0, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: VideoPayload) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Only "body" is written by this method, so index 0 is not encoded here.
        WebSocketEvent.writeSelf(value, output, desc)
        output.encodeSerializableElement(
            desc, index = 1, serializer = TriggeredAlertBody.serializer(),
            value = value.body
        )
        output.endStructure(desc)
    }

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("user.priceAlertTriggered", this, 2)
        // The order of these calls gives "t" index 0 and "body" index 1.
        serialDesc.addElement("t", isOptional = true)
        serialDesc.addElement("body", isOptional = false)
        // Class discriminator inherited from the event base class
        serialDesc.pushClassAnnotation(JsonClassDiscriminator("t"))
        descriptor = serialDesc
    }
}

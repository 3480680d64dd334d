/*
 * Encodes and decodes the "user.priceAlertSet" event as an ImagePayload made of a string "t" and a
 * SetAlertBody "body". Both methods use the element indices that init assigns to the descriptor, 0
 * for "t" and 1 for "body". While decoding, each element may appear at any point, and a bit mask
 * records which ones were found.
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

object PriceAlertSetEventSerializer : GeneratedSerializer<ImagePayload> {
    override val descriptor: SerialDescriptor

    /**
     * These must stay in descriptor order, so index 0 uses StringSerializer and index 1 uses the
     * SetAlertBody serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, SetAlertBody.serializer())
    override fun deserialize(decoder: Decoder): ImagePayload {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Reading "t" sets bit 0 and reading "body" sets bit 1, so an input holding only "t" gives
        // a mask of 1.
        var bitMask0 = 0
        var local0: String? = null
        var local1: SetAlertBody? = null
        loop@ while (true) {
            // The decoder decides which index comes next, and any index outside 0 and 1 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = input.decodeStringElement(desc, index = 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    // A second "body" receives the first one's result as previousValue.
                    local1 = input.decodeSerializableElement(
                        desc, index = 1, deserializer = SetAlertBody.serializer(),
                        previousValue = local1
                    )
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // The mask tells the constructor which fields were present in the input
        return ImagePayload(bitMask0, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: ImagePayload) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // This method itself encodes only index 1, and the "t" element is not written here.
        WebSocketEvent.writeSelf(value, output, desc)
        output.encodeSerializableElement(
            desc, index = 1, serializer = SetAlertBody.serializer(),
            value = value.body
        )
        output.endStructure(desc)
    }

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("user.priceAlertSet", this, 2)
        // Element order sets the indices used by deserialize and serialize, so reordering these
        // calls breaks both.
        serialDesc.addElement("t", isOptional = true)
        serialDesc.addElement("body", isOptional = false)
        // Class discriminator inherited from the event base class
        serialDesc.pushClassAnnotation(JsonClassDiscriminator("t"))
        descriptor = serialDesc
    }
}

/*
 * Converts forex quote socket messages between their wire form and ForexQuoteMessage with
 * kotlinx.serialization. The descriptor declares two elements, an optional "t" at index 0 and a
 * required "body" at index 1, and childSerializers lists their serializers in the same order.
 * deserialize reads the elements in whatever order the decoder gives them, keeps them in locals
 * and records which ones appeared in a bit mask. serialize lets the event base class write its
 * fields and then writes the quote as body.
 */
package app.forex.quote

import com.tormetor.android.stocks.common.domain.model.money.ForexQuote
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

// The model's plugin-built serializer, under the name this file reads.
private val ForexQuoteSerializer = ForexQuote.serializer()

object ForexQuoteEventSerializer : GeneratedSerializer<ForexQuoteMessage> {

    // The name, the element count of 2 and the element order must stay in step with
    // childSerializers and with the index cases in deserialize.
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "forex.quote", this, 2
    ).apply {
        addElement("t", isOptional = true)
        addElement("body", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        ForexQuoteSerializer
    )

    override fun deserialize(decoder: Decoder): ForexQuoteMessage {
        // Bit 0x1 marks "t" and 0x2 marks "body"; input with only a body gives 0x2, input with
        // both gives 0x3, and the mask goes to the ForexQuoteMessage constructor along with the
        // values.
        var bitMask = 0
        var type: String? = null
        var quote: ForexQuote? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var loop = true
        while (loop) {
            // Any index other than the two elements or DECODE_DONE ends decoding with
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                0 -> {
                    type = compositeDecoder.decodeStringElement(descriptor, index)
                    bitMask = bitMask or 0x1
                }

                1 -> {
                    quote = compositeDecoder.decodeSerializableElement(
                        descriptor, index, ForexQuoteSerializer, quote
                    )
                    bitMask = bitMask or 0x2
                }

                CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)

        return ForexQuoteMessage(bitMask, type, quote)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: ForexQuoteMessage) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Writes the fields declared by the event base class
        WebSocketEvent.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor, 1, ForexQuoteSerializer, value.quote
        )
        compositeEncoder.endStructure(descriptor)
    }
}

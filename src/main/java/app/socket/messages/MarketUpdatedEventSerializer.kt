// StringSerializer and UnknownFieldException are library-internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.socket.messages

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Serializer for TradeEvent under the serial name "market.updated". It has two elements: an
 * optional "t" and a required "body" holding a MarketUpdatedBody.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MarketUpdatedEventSerializer : GeneratedSerializer<TradeEvent> {
    /**
     * The addElement order makes "t" index 0 and "body" index 1. The JsonClassDiscriminator
     * annotation makes "t" the type key in polymorphic JSON.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor(
        serialName = "market.updated",
        generatedSerializer = this,
        elementsCount = 2
    ) {
        init {
            addElement("t", isOptional = true)
            addElement("body", isOptional = false)
            pushClassAnnotation(JsonClassDiscriminator("t"))
        }
    }


    override fun deserialize(decoder: Decoder): TradeEvent {
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        var flag = true
        var index: Int
        var type: String? = null
        var trade: MarketUpdatedBody? = null
        // Bit 0 marks "t" as read and bit 1 marks "body". A message with both gives 0x3; one with
        // only "body" gives 0x2 and a null type.
        var bitMask0 = 0

        // result is not used; elements are always read by index
        input.decodeSequentially()
        while (flag) {
            index = input.decodeElementIndex(desc)

            when (index) {
                -1 -> flag = false
                0 -> {
                    type = input.decodeStringElement(desc, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    // The earlier trade is passed in, so a repeated "body" key is decoded with the
                    // previous result as its starting value. A repeated "t" simply overwrites.
                    trade = input.decodeSerializableElement(desc, 1, MarketUpdatedBody.serializer(), trade)
                    bitMask0 = bitMask0 or 0x00000002
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(desc)
        // No null check happens here, so a message without "body" reaches the constructor with a
        // null trade and bit 1 clear.
        return TradeEvent(bitMask0, type, trade)
    }

    override fun serialize(encoder: Encoder, value: TradeEvent) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        WebSocketEvent.`write$Self`(value, output, desc)
        // The body is written at index 1, after the `write$Self` call, which follows the
        // descriptor's element order.
        output.encodeSerializableElement(desc, 1, MarketUpdatedBody.serializer(), value.trade)
        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> { return arrayOf() }

    /**
     * Entries line up with the descriptor indices: StringSerializer for "t" and the body
     * serializer for "body".
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            MarketUpdatedBody.serializer()
        )
    }
}

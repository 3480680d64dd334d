/*
 * Decodes and encodes the order.update socket message, a two-element object. Its optional "t"
 * string and its required "body" OrderUpdate may come in any order. Each is tracked in a bit mask,
 * and the mask is passed with both values to OrderUpdateMessage's constructor. Encoding writes the
 * shared event fields through WebSocketEvent.writeSelf, then writes the body as element 1.
 */
package app.orders.update

import com.tormetor.android.stocks.common.domain.model.order.OrderUpdate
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

/**
 * Reads and writes an OrderUpdateMessage ("order.update" on users.me.orders): an optional "t" and a
 * required "body" order update.
 */
object OrderUpdateMessageSerializer : GeneratedSerializer<OrderUpdateMessage> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("order.update", this, 2).apply {
            addElement("t", isOptional = true)
            addElement("body", isOptional = false)
        }

    /**
     * The element serializers follow descriptor order: index 0 is "t" as a non-null String, and
     * index 1 is the body.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, OrderUpdate.serializer())

    override fun deserialize(decoder: Decoder): OrderUpdateMessage {
        // Bit 0x1 marks "t", 0x2 marks "body"; the constructor checks the body bit.
        var seen = 0
        var type: String? = null
        var update: OrderUpdate? = null
        val composite = decoder.beginStructure(descriptor)
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    // "t" is read as a non-null string, so a null value in this slot is not
                    // accepted the way an absent "t" is.
                    type = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    // The update read so far is passed as the previous value for a body key that
                    // appears more than once.
                    update = composite.decodeSerializableElement(descriptor, 1, OrderUpdate.serializer(), update)
                    seen = seen or 0x2
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // For example, {"body":{…}} gives seen 0x2 and a null type, while {"t":"order.update"}
        // alone gives seen 0x1, which lacks the body bit.
        return OrderUpdateMessage(seen, type, update)
    }

    override fun serialize(
        encoder: Encoder,
        value: OrderUpdateMessage,
    ) {
        val composite = encoder.beginStructure(descriptor)
        WebSocketEvent.writeSelf(value, composite, descriptor)
        // The body is written unconditionally after writeSelf, so the output holds the event's own
        // fields first and the body last.
        composite.encodeSerializableElement(descriptor, 1, OrderUpdate.serializer(), value.orderUpdate)
        composite.endStructure(descriptor)
    }
}

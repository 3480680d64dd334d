/*
 * Serializes the portfolio.position.changed socket event, which holds an optional discriminator
 * string t and a required body holding a SecurityPosition. The descriptor puts a
 * JsonClassDiscriminator on t, so under kotlinx JSON polymorphism t is the key that names the
 * subtype. Decoding collects t and body together with a bit mask of what was seen and passes all
 * three to the event constructor. Encoding hands the shared part to WebSocketEvent.writeSelf and
 * then writes the position as body.
 */
package app.socket.portfolio

import com.tormetor.android.stocks.common.domain.model.position.SecurityPosition
import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

// The model's plugin-built serializer, under the name this file reads.
private val SecurityPositionSerializer = SecurityPosition.serializer()

object PortfolioPositionChangedSerializer : GeneratedSerializer<PositionSocketEvent> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("portfolio.position.changed") {
            element("t", String.serializer().descriptor, isOptional = true)
            element("body", SecurityPositionSerializer.descriptor, isOptional = false)
            annotations = listOf(JsonClassDiscriminator("t"))
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), SecurityPositionSerializer)

    override fun deserialize(decoder: Decoder): PositionSocketEvent {
        val desc = descriptor
        var composite = decoder.beginStructure(desc)
        // bit mask of the elements read, handed to the constructor
        var seen = 0
        // Both values start as null. If the input lacks body, null reaches the constructor with
        // bit 2 of seen clear; for example, input with only t present gives seen = 1.
        var t: String? = null
        var body: SecurityPosition? = null

        while (true) {
            val i = composite.decodeElementIndex(desc)
            when (i) {
                0 -> {
                    t = composite.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    body = composite.decodeSerializableElement(desc, 1, SecurityPositionSerializer, body)
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(desc)

        return PositionSocketEvent(seen, t, body)
    }

    override fun serialize(encoder: Encoder, value: PositionSocketEvent) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        WebSocketEvent.writeSelf(value, composite, desc)
        // The body is always written at index 1, after the shared fields from writeSelf, which
        // matches the element order in the descriptor.
        composite.encodeSerializableElement(desc, 1, SecurityPositionSerializer, value.position)
        composite.endStructure(desc)
    }
}

/*
 * Converts a SocketFrame that carries badge notifications, with a type string "t" at index 0 and a
 * "body" payload at index 1 handled by NotificationBadgesSerializer. The JsonClassDiscriminator
 * annotation names "t" as the discriminator key for JSON polymorphism. deserialize loops over
 * element indexes, setting bit 1 for the type and bit 2 for the body, and passes that mask with
 * both values to SocketFrame. serialize lets the base event write its fields and then writes the
 * body.
 */
package app.serializer.badge

import kotlinx.serialization.json.JsonClassDiscriminator
import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object BadgeNotificationSerializer : GeneratedSerializer<SocketFrame> {
    private val serialDescriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("badge.notification", this, 2).apply {
            // true marks the type as optional, so it may be absent, while the body is required.
            addElement("t", true)
            addElement("body", false)
            pushClassAnnotation(JsonClassDiscriminator("t"))
        }

    override val descriptor: SerialDescriptor
        get() = serialDescriptor

    override fun deserialize(decoder: Decoder): SocketFrame {
        val desc = serialDescriptor
        val composite: CompositeDecoder = decoder.beginStructure(desc)
        composite.decodeSequentially()
        var body: ListPayload? = null
        var reading = true
        var type: String? = null
        var seen = 0
        while (reading) {
            val index = composite.decodeElementIndex(desc)
            // Index 0 reads the type and 1 reads the body, any other index throws
            // UnknownFieldException, and -1 ends the loop. Example: input with only a body leaves
            // type null and seen at 2.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw UnknownFieldException(index)
                    }
                    body = composite.decodeSerializableElement(desc, 1, NotificationBadgesSerializer, body)
                    seen = seen or 2
                    continue
                }
                type = composite.decodeStringElement(desc, 0)
                seen = seen or 1
                continue
            }
            reading = false
        }
        composite.endStructure(desc)
        return SocketFrame(seen, type, body)
    }

    override fun serialize(encoder: Encoder, value: SocketFrame) {
        val desc = serialDescriptor
        val composite: CompositeEncoder = encoder.beginStructure(desc)
        // Writes the fields declared by the base event type
        WebSocketEvent.writeSelf(value, composite, desc)
        composite.encodeSerializableElement(desc, 1, NotificationBadgesSerializer, value.payload)
        composite.endStructure(desc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, NotificationBadgesSerializer)
    }
}

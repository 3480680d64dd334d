/*
 * Converts a ListPayload with a single required element, "badges", using the list serializer at
 * ListPayload.childSerializers[0] in both directions. deserialize loops until the decoder signals
 * the end with -1, stores the decoded list, sets bit 1 in a presence mask and then builds
 * ListPayload from the mask and the list. serialize writes the payload's items at index 0.
 */
package app.serializer.badge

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

@OptIn(InternalSerializationApi::class)
object NotificationBadgesSerializer : GeneratedSerializer<ListPayload> {
    private val serialDescriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.socket.badge.NotificationBadges", this, 1).apply {
            addElement("badges", false)
        }

    override val descriptor: SerialDescriptor
        get() = serialDescriptor

    override fun deserialize(decoder: Decoder): ListPayload {
        val desc = serialDescriptor
        val composite: CompositeDecoder = decoder.beginStructure(desc)
        val childSerializers = ListPayload.childSerializers
        composite.decodeSequentially()
        var reading = true
        var badges: List<*>? = null
        var seen = 0
        // Any index other than 0 throws UnknownFieldException. If badges never appears, the list
        // stays null and the mask stays 0.
        while (reading) {
            val index = composite.decodeElementIndex(desc)
            if (index != -1) {
                if (index != 0) {
                    throw UnknownFieldException(index)
                }
                // The previous list is passed as the old value, so a repeated key is decoded
                // against what was read first.
                badges = composite.decodeSerializableElement(desc, 0, childSerializers[0], badges) as List<*>?
                seen = seen or 1
                continue
            }
            reading = false
        }
        composite.endStructure(desc)
        return ListPayload(seen, badges)
    }

    override fun serialize(encoder: Encoder, value: ListPayload) {
        val desc = serialDescriptor
        val composite: CompositeEncoder = encoder.beginStructure(desc)
        // The cast is unchecked, so the serializer at index 0 must handle List, as on the decode
        // side.
        @Suppress("UNCHECKED_CAST")
        composite.encodeSerializableElement(desc, 0, ListPayload.childSerializers[0] as KSerializer<List<*>>, value.items)
        composite.endStructure(desc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ListPayload.childSerializers[0])
    }
}

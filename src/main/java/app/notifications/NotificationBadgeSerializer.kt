/*
 * Reads and writes a NotificationBadge as a two-element structure, type then value, both marked
 * required in the descriptor. Writing emits type through the badge's own child serializer and
 * value as an Int. Reading loops over whatever element indices the decoder yields and records
 * which ones arrived in a bitmask. It then passes the mask and the fields to the badge
 * constructor, which builds the result.
 */
package app.notifications

import com.tormetor.android.stocks.common.domain.model.notification.NotificationBadge
import com.tormetor.android.stocks.common.domain.model.notification.NotificationBadgeType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object NotificationBadgeSerializer : GeneratedSerializer<NotificationBadge> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor(
            "com.tormetor.android.stocks.common.domain.model.notification.NotificationBadge",
            this,
            2
        )
        serialDesc.addElement("type", false)
        serialDesc.addElement("value", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Element order must match the descriptor indices: 0 is type, 1 is value.
        return arrayOf(NotificationBadge.childSerializers[0], Int.serializer())
    }

    override fun serialize(encoder: Encoder, value: NotificationBadge) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, NotificationBadge.childSerializers[0], value.type)
        output.encodeIntElement(this.descriptor, 1, value.value)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): NotificationBadge {
        val input = decoder.beginStructure(descriptor)
        val typeSerial = NotificationBadge.childSerializers
        // The result is ignored; the index loop below always runs.
        input.decodeSequentially()
        var type_local = null as NotificationBadgeType?
        var bitMask1 = 0
        var isDone = true
        var value = 0
        // isDone stays true while elements remain and turns false at index -1, the
        // end-of-structure marker.
        while (isDone) {
            val elementIndex = input.decodeElementIndex(descriptor)
            if (elementIndex == -1) {
                isDone = false
            } else {
                if (elementIndex == 0) {
                    type_local = input.decodeSerializableElement(descriptor, 0, typeSerial[0], type_local) as NotificationBadgeType?
                    bitMask1 = bitMask1 or 1
                } else if (elementIndex == 1) {
                    value = input.decodeIntElement(descriptor, 1)
                    bitMask1 = bitMask1 or 2
                } else {
                    // Any index beyond the two declared elements is rejected rather than skipped.
                    throw UnknownFieldException(elementIndex)
                }
            }
        }
        input.endStructure(descriptor)
        // Example: input holding only value 5 leaves the mask at 2 and type null, so the
        // constructor can tell that type was absent.
        return NotificationBadge(bitMask1, type_local, value)
    }
}

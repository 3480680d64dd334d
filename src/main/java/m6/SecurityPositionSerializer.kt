/*
 * Converts a SecurityPosition to and from a two-element structure. The security part is delegated
 * to SecuritySerializer and the position part to PositionSerializer, which in turn nests
 * TodayPerformanceSerializer and AllTimeChangesSerializer. The descriptor carries a
 * JsonNamesAnnotation on security, so a JSON decoder maps the alternate key to index 0 before the
 * loop here sees it. Decoding collects both parts and a presence mask and passes them to the
 * constructor; encoding always writes both parts.
 */
package m6

import com.tormetor.android.stocks.common.domain.model.order.JsonNamesAnnotation
import com.tormetor.android.stocks.common.domain.model.position.Position
import com.tormetor.android.stocks.common.domain.model.position.SecurityPosition
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.SecuritySerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SecurityPositionSerializer : GeneratedSerializer<SecurityPosition> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.position.SecurityPosition", this, 2)
            .apply {
                // pushAnnotation attaches to the element added most recently, so it must stay
                // after security and before position; placed below position, it would apply to
                // position instead.
                addElement("security", false)
                // "security" is also accepted under the name "stock"
                pushAnnotation(JsonNamesAnnotation(arrayOf("stock"), 2))
                addElement("position", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SecuritySerializer,
        PositionSerializer
    )

    override fun deserialize(decoder: Decoder): SecurityPosition {
        var seen1 = 0
        var local0: Security? = null
        var local1: Position? = null
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        run {
            var done = false
            while (!done) {
                // The alternate key is resolved by the decoder, so a body keyed stock arrives here
                // as index 0 and is handled exactly like security.
                val i = composite.decodeElementIndex(descriptor)
                when (i) {
                    -1 -> done = true
                    0 -> {
                        local0 = composite.decodeSerializableElement(descriptor, 0, SecuritySerializer, local0); seen1 = seen1 or 0x1
                    }

                    1 -> {
                        // Both parts present give seen1 = 0x3; a body with only position gives 0x2
                        // and leaves local0 null.
                        local1 = composite.decodeSerializableElement(descriptor, 1, PositionSerializer, local1); seen1 = seen1 or 0x2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        composite.endStructure(descriptor)
        return SecurityPosition(seen1, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: SecurityPosition) {
        val composite = encoder.beginStructure(descriptor)
        // Encoding uses the descriptor's element name, so output always carries security; the
        // alternate name only affects reading.
        composite.encodeSerializableElement(descriptor, 0, SecuritySerializer, value.security)
        composite.encodeSerializableElement(descriptor, 1, PositionSerializer, value.position)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

/*
 * Serializes the body of a position-deleted socket message, a structure with one required string
 * element, positionId, which maps to the value of StringPayload. The position-deleted event
 * serializer uses this object as the serializer for its body element. Decoding tracks whether
 * positionId appeared in a one-bit mask and passes that mask to the StringPayload constructor
 * along with the value.
 */
package app.socket.portfolio

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object WebSocketPositionDeletedBodySerializer : GeneratedSerializer<StringPayload> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.tormetor.android.stocks.common.domain.socket.portfolio.WebSocketPositionDeletedEvent.Body") {
            element("positionId", String.serializer().descriptor, isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer()
    )

    /**
     * An empty structure leaves positionId null and seen = 0, while a present key sets seen = 1.
     * Any other index throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): StringPayload {
        val desc = descriptor
        var composite = decoder.beginStructure(desc)
        // bit mask of the elements read, handed to the constructor
        var seen = 0
        var positionId: String? = null

        while (true) {
            val i = composite.decodeElementIndex(desc)
            when (i) {
                0 -> {
                    positionId = composite.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(desc)

        return StringPayload(seen, positionId)
    }

    override fun serialize(encoder: Encoder, value: StringPayload) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // Writes value.value under positionId, the element name decoding reads, so a payload
        // written here decodes back to the same value.
        composite.encodeStringElement(desc, 0, value.value)
        composite.endStructure(desc)
    }
}

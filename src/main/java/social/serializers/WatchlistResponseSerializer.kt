/*
 * Encodes and decodes WatchlistResponse as a structure with a single required securities element,
 * whose value is the four-list object handled by FollowedSecuritiesSerializer. Decoding reads
 * elements until done, marks the securities key in a one-bit mask and throws a missing-field error
 * when that key never appeared.
 */
package social.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object WatchlistResponseSerializer : GeneratedSerializer<WatchlistResponse> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.social.WatchlistResponse", this, 1).apply {
        addElement("securities", false)
    }

    override fun deserialize(decoder: Decoder): WatchlistResponse {
           return decoder.decodeStructure(descriptor) {
               var seenMask = 0
               var followedSecurities: FollowedSecurities? = null

               while (true) {
                   when (val index = decodeElementIndex(descriptor)) {
                       CompositeDecoder.DECODE_DONE -> break
                       0 -> {
                           // Nested decoding delegates to FollowedSecuritiesSerializer, so its own
                           // rule that all four type keys are present applies inside this element.
                           followedSecurities = decodeSerializableElement(descriptor, 0, FollowedSecuritiesSerializer, followedSecurities)
                           seenMask = seenMask or 1
                       }
                       else -> throw UnknownFieldException(index)
                   }
               }
               // The securities field is required
               if ((seenMask and 1) != 1) {
                   // This is only reached with mask 0, that is, input with no securities key; the
                   // golden mask 1 names that element in the error.
                   throwMissingFieldException(seenMask, 1, descriptor)
               }
               // The check above ensures the local was assigned before this assertion.
               WatchlistResponse(followedSecurities!!)
           }
    }

    override fun serialize(encoder: Encoder, value: WatchlistResponse) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, FollowedSecuritiesSerializer, value.securities)
        }
    }

    /**
     * Lists the single nested serializer, at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(FollowedSecuritiesSerializer)
}

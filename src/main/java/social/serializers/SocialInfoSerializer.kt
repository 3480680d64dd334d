/*
 * Encodes and decodes SocialInfo as a structure of an Int followers count and a Boolean following
 * flag, using the primitive element calls instead of nested serializers. Decoding marks each
 * element read in a bit mask and hands that mask, with the values, to SocialInfo's constructor
 * without raising a missing-field error here.
 */
package social.serializers

import com.tormetor.android.stocks.common.domain.model.social.SocialInfo
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SocialInfoSerializer : GeneratedSerializer<SocialInfo> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.social.SocialInfo", this, 2).apply {
        addElement("followers", false)
        addElement("following", false)
    }

    override fun deserialize(decoder: Decoder): SocialInfo {
        return decoder.decodeStructure(descriptor) {
            var seenMask = 0
            // These are the values used when an element is absent: 0 followers and not following;
            // the mask then lacks that element's bit, 1 for followers or 2 for following.
            var followers = 0
            var following = false

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        followers = decodeIntElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        following = decodeBooleanElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Input with only following set gives mask 2, followers 0 and the decoded flag.
            SocialInfo(seenMask, followers, following)
        }
    }

    override fun serialize(encoder: Encoder, value: SocialInfo) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.followers)
            encodeBooleanElement(descriptor, 1, value.following)
        }
    }

    /**
     * Int then Boolean, matching element indices 0 and 1 in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Boolean.serializer())

}

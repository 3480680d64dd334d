/*
 * Encodes and decodes FollowedSecurity as a structure with a security element, handled by
 * SecuritySerializer, and a socialInfo element, handled by SocialInfoSerializer. Decoding loops
 * over element indices until the decoder reports it is done, recording each element read as a bit
 * in a mask. Unlike the list and response serializers, it raises no missing-field error itself;
 * the mask goes to FollowedSecurity's constructor instead.
 */
package social.serializers

import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.SecuritySerializer
import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurity
import com.tormetor.android.stocks.common.domain.model.social.SocialInfo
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

@OptIn(InternalSerializationApi::class)
object FollowedSecuritySerializer : GeneratedSerializer<FollowedSecurity> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.social.FollowedSecurity", this, 2).apply {
        addElement("security", false)
        addElement("socialInfo", false)
    }

    override fun deserialize(decoder: Decoder): FollowedSecurity {
        return decoder.decodeStructure(descriptor) {
            var seenMask = 0
            var security: Security? = null
            var socialInfo: SocialInfo? = null

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // Bit 1 marks security and bit 2 socialInfo; an element absent from the
                        // input leaves its local null.
                        security = decodeSerializableElement(descriptor, 0, SecuritySerializer, security)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        socialInfo = decodeSerializableElement(descriptor, 1, SocialInfoSerializer, socialInfo)
                        seenMask = seenMask or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            // The mask and the possibly null values are passed straight to this constructor, for
            // example mask 1 with a null socialInfo when only security was read.
            FollowedSecurity(seenMask, security, socialInfo)
        }
    }

    override fun serialize(encoder: Encoder, value: FollowedSecurity) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, SecuritySerializer, value.security)
            encodeSerializableElement(descriptor, 1, SocialInfoSerializer, value.socialInfo)
        }
    }

    /**
     * The order matches the descriptor's element indices 0 and 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SecuritySerializer, SocialInfoSerializer)

}

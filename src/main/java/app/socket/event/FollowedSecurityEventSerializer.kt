/*
 * Reads and writes a FollowedSecurityMessage as a structure with serial name security.followed,
 * with an optional string t and a required FollowedSecurity body. The body is handled by the
 * model's own plugin serializer, which is held in a private file-level value. Decoding gathers the
 * elements in whatever order the decoder supplies, records each one in a bitmask, and leaves
 * defaults and required checks to the FollowedSecurityMessage constructor. Encoding runs
 * WebSocketEvent.writeSelf inside the opened structure and then writes value.followedSecurity at
 * index 1. Element indices tie the descriptor, both methods and childSerializers together, so they
 * must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.socket.event

import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurity
import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonClassDiscriminator

// The model's plugin-built serializer, under the name this file reads.
private val FollowedSecuritySerializer = FollowedSecurity.serializer()

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FollowedSecurityEventSerializer : GeneratedSerializer<FollowedSecurityMessage> {
    // Index 0 is t, which is optional, and index 1 is body, which is required.
    // JsonClassDiscriminator("t") is attached as a class annotation so a Json format treats t as
    // the type key.
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("security.followed",
        FollowedSecurityEventSerializer,
        2
    )
        .apply {
            addElement("t", true)
            addElement("body", false)
            pushClassAnnotation(JsonClassDiscriminator("t"))
        }

    override fun deserialize(decoder: Decoder): FollowedSecurityMessage {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        decoder.decodeSequentially()

        var t: String? = null
        var body: FollowedSecurity? = null
        // Bit i is set when element i was read; the constructor applies defaults and required checks.
        var seen = 0
        // DECODE_DONE breaks out, and any index that is neither 0 nor 1 raises
        // UnknownFieldException. An input object carrying only t yields seen 1, which leaves the
        // missing body for the constructor to reject.
        while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                0 -> {
                    t = decoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The previously decoded body, or null, is supplied as the previous value for
                    // this element.
                    body = decoder.decodeSerializableElement(
                        descriptor,
                        1,
                        FollowedSecuritySerializer,
                        body
                    )
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // This ends the structure begun by beginStructure; skipping it would leave the decoder
        // inside the object.
        decoder.endStructure(descriptor)

        return FollowedSecurityMessage(seen, t, body)
    }

    override fun serialize(encoder: Encoder, value: FollowedSecurityMessage) {
        encoder.apply {
            val descriptor = descriptor
            val encoder = beginStructure(descriptor)
            // The shared writer is given the composite encoder opened here, so its output shares
            // this structure with the body written next.
            WebSocketEvent.writeSelf(value, encoder, descriptor)
            encoder.encodeSerializableElement(
                descriptor,
                1,
                FollowedSecuritySerializer,
                value.followedSecurity
            )
            encoder.endStructure(descriptor)
        }
    }

    // Each position corresponds to a descriptor index: 0 is String for t, and 1 is the
    // FollowedSecurity serializer.
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), FollowedSecuritySerializer)
}

/*
 * Decodes and encodes the four onboarding verification events that carry no body. Each object
 * pairs a serial name with the event's constructor, and the shared base reads only the optional
 * "t" string. Decoding records in a bit mask whether "t" appeared and passes the mask and the
 * value to that constructor. Encoding leaves all field writing to WebSocketEvent.writeSelf.
 */
package app.onboarding.events

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Serializer of an onboarding event without payload: an object with only the optional "t" (element 0). */
abstract class NoPayloadEventSerializer<T : WebSocketEvent>(name: String, private val create: (Int, String?) -> T) :
    GeneratedSerializer<T> {
    /**
     * The 1 is the element count, and "t" is marked optional, so an object without it still
     * decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(name, this, 1).apply { addElement("t", true) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): T {
        val input = decoder.beginStructure(descriptor)
        var t: String? = null
        var seen = 0
        while (true) {
            // With a single element in the descriptor, only index 0 or DECODE_DONE is expected;
            // any other index throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // The earlier value of t is passed in as the previous value, so if "t" appears
                    // twice, the last one read is kept.
                    t = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), t)
                    // Bit 1 tells the constructor that "t" was present: {"t":"x"} gives seen 1,
                    // and {} gives seen 0 with t null.
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return create(seen, t)
    }

    override fun serialize(encoder: Encoder, value: T) {
        val output = encoder.beginStructure(descriptor)
        // Only the base event's fields are written, through writeSelf; this serializer adds no
        // element of its own.
        WebSocketEvent.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}

/**
 * The constructor reference takes the seen mask and t, matching the (Int, String?) shape that
 * create expects.
 */
object ProofOfIdAcceptedSerializer : NoPayloadEventSerializer<ProofOfIdAccepted>("onboarding.proof.of.id.accepted", ::ProofOfIdAccepted)

object ProofOfIdRejectedSerializer : NoPayloadEventSerializer<ProofOfIdRejected>("onboarding.proof.of.id.rejected", ::ProofOfIdRejected)

object SelfieAcceptedSerializer : NoPayloadEventSerializer<SelfieAccepted>("onboarding.live.selfie.accepted", ::SelfieAccepted)

object SelfieRejectedSerializer : NoPayloadEventSerializer<SelfieRejected>("onboarding.live.selfie.rejected", ::SelfieRejected)

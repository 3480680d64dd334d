/*
 * Converts a DepositSummaryMessage to and from the structure user.etfAgreementAccepted, holding an
 * optional string t and a required DepositSummaryData body. The body is delegated to
 * WebSocketUserEtfAgreementStatusChangedEventBodySerializer, whose only element is userId. On
 * decode, each element the decoder announces is read into a local and flagged in seen, and the
 * message constructor receives the flags together with the values. On encode,
 * WebSocketEvent.writeSelf writes first inside the shared structure, and value.summary follows as
 * element 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.socket.event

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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UserEtfAgreementAcceptedEventSerializer : GeneratedSerializer<DepositSummaryMessage> {
    /**
     * Element 0, t, may be absent, while element 1, body, may not; the pushed
     * JsonClassDiscriminator makes t the discriminator key.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "user.etfAgreementAccepted",
        UserEtfAgreementAcceptedEventSerializer,
        2
    )
        .apply {
            addElement("t", true)
            addElement("body", false)
            pushClassAnnotation(JsonClassDiscriminator("t"))
        }

    override fun deserialize(decoder: Decoder): DepositSummaryMessage {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        decoder.decodeSequentially()

        var t: String? = null
        var body: DepositSummaryData? = null
        // Bit i is set when element i was read; the constructor applies defaults and required checks.
        var seen = 0
        // Iteration stops at DECODE_DONE, and any index outside 0 and 1 throws. With both keys
        // present, seen ends at 3.
        while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                0 -> {
                    t = decoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The current body, null unless already read, is passed as the previous value.
                    body = decoder.decodeSerializableElement(
                        descriptor,
                        1,
                        WebSocketUserEtfAgreementStatusChangedEventBodySerializer,
                        body
                    )
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // This closes the composite decoder after the loop has drained all elements.
        decoder.endStructure(descriptor)

        return DepositSummaryMessage(seen, t, body)
    }

    override fun serialize(encoder: Encoder, value: DepositSummaryMessage) {
        encoder.apply {
            val descriptor = descriptor
            val encoder = encoder.beginStructure(descriptor)
            // Whatever writeSelf emits goes into this open structure, ahead of the body.
            WebSocketEvent.writeSelf(value, encoder, descriptor)
            encoder.encodeSerializableElement(
                descriptor,
                1,
                WebSocketUserEtfAgreementStatusChangedEventBodySerializer,
                value.summary
            )
            encoder.endStructure(descriptor)
        }
    }

    /**
     * The index order is String first for t, then the body serializer, exactly as in descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            WebSocketUserEtfAgreementStatusChangedEventBodySerializer
        )
}

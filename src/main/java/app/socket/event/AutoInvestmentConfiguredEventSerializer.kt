/*
 * Converts a ReportMessage to and from a two-element structure with serial name
 * user.autoInvestmentConfigured. Element 0 is an optional string t, and element 1 is a required
 * body handled by SavingsPlanConfiguredSerializer. The descriptor fixes the element names and the
 * index each method uses, and childSerializers lists the element serializers in that same order.
 * deserialize collects whatever elements the decoder reports and passes them, with a presence
 * bitmask, to the ReportMessage constructor. serialize hands the shared part to
 * WebSocketEvent.writeSelf and then writes the body itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.socket.event

import app.raltatec.serialization.SavingsPlanConfiguredSerializer
import app.raltatec.serialization.SavingsPlanConfigured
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
object AutoInvestmentConfiguredEventSerializer : GeneratedSerializer<ReportMessage> {
    /**
     * Because t is marked optional, input without it is still legal. The JsonClassDiscriminator
     * annotation names t as the key a Json format reads for polymorphic dispatch.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("user.autoInvestmentConfigured",
        AutoInvestmentConfiguredEventSerializer,
        2
    )
        .apply {
            addElement("t", true)
            addElement("body", false)
            pushClassAnnotation(JsonClassDiscriminator("t"))
        }

    override fun deserialize(decoder: Decoder): ReportMessage {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        decoder.decodeSequentially()

        var t: String? = null
        var body: SavingsPlanConfigured? = null
        // Bit i is set when element i was read; the constructor applies defaults and required checks.
        var seen = 0
        // The decoder may report elements in any order, so the loop runs until DECODE_DONE. Any
        // index other than 0 or 1 aborts with UnknownFieldException. For example, an object
        // holding only body leaves seen at 2, and one holding both keys gives 3.
        while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                0 -> {
                    t = decoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The body read so far is passed as the previous value; it is null on first
                    // sight.
                    body = decoder.decodeSerializableElement(
                        descriptor,
                        1,
                        SavingsPlanConfiguredSerializer,
                        body
                    )
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // This call has to come after the loop, so that the decoder closes the structure opened by
        // beginStructure.
        decoder.endStructure(descriptor)

        return ReportMessage(seen, t, body)
    }

    override fun serialize(encoder: Encoder, value: ReportMessage) {
        encoder.apply {
            val descriptor = descriptor
            val encoder = beginStructure(descriptor)
            // writeSelf receives the already opened composite encoder and this descriptor, so
            // whatever it writes lands in the same structure, ahead of body at index 1.
            WebSocketEvent.writeSelf(value, encoder, descriptor)
            encoder.encodeSerializableElement(
                descriptor,
                1,
                SavingsPlanConfiguredSerializer,
                value.report
            )
            encoder.endStructure(descriptor)
        }
    }

    /**
     * The order must match the descriptor's indices: String for t at 0 and the body serializer at
     * 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), SavingsPlanConfiguredSerializer)
}

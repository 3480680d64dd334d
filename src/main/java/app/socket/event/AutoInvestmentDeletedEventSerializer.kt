/*
 * Maps a PortfolioMessage onto a structure with serial name user.autoInvestmentDeleted, made of an
 * optional discriminator string t at index 0 and a required SavingsPlanDeleted body at index 1.
 * deserialize loops over the indices the decoder yields, remembers which ones appeared in a
 * bitmask, and builds the message from the collected values. serialize opens one structure, lets
 * WebSocketEvent.writeSelf write into it, then appends the body taken from value.portfolio. The
 * descriptor and childSerializers must agree on element order, since both methods address elements
 * only by index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.socket.event

import app.raltatec.serialization.SavingsPlanDeleted
import app.raltatec.serialization.SavingsPlanDeletedSerializer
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
object AutoInvestmentDeletedEventSerializer : GeneratedSerializer<PortfolioMessage> {
    /**
     * Marking t as optional (true) and body as required (false) is what allows seen to lack bit 0
     * but not bit 1. The pushed annotation makes t the Json class discriminator key.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("user.autoInvestmentDeleted",
        AutoInvestmentDeletedEventSerializer,
        2
    )
        .apply {
            addElement("t", true)
            addElement("body", false)
            pushClassAnnotation(JsonClassDiscriminator("t"))
        }

    override fun deserialize(decoder: Decoder): PortfolioMessage {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        decoder.decodeSequentially()

        var t: String? = null
        var body: SavingsPlanDeleted? = null
        // Bit i is set when element i was read; the constructor applies defaults and required checks.
        var seen = 0
        // Elements are handled as they arrive rather than by position; DECODE_DONE ends the loop,
        // and an unexpected index throws. Input with t and body sets seen to 1 or 2, which equals
        // 3.
        while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                0 -> {
                    t = decoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // If body were repeated, the value from the earlier occurrence would be handed
                    // back to the decoder as the previous value.
                    body = decoder.decodeSerializableElement(
                        descriptor,
                        1,
                        SavingsPlanDeletedSerializer,
                        body
                    )
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // This closes the composite decoder opened above, and it is only reached once DECODE_DONE
        // has been seen.
        decoder.endStructure(descriptor)

        return PortfolioMessage(seen, t, body)
    }

    override fun serialize(encoder: Encoder, value: PortfolioMessage) {
        encoder.apply {
            val descriptor = descriptor
            val encoder = beginStructure(descriptor)
            // This writes into the open composite encoder before the body, sharing this
            // descriptor.
            WebSocketEvent.writeSelf(value, encoder, descriptor)
            encoder.encodeSerializableElement(
                descriptor,
                1,
                SavingsPlanDeletedSerializer,
                value.portfolio
            )
            encoder.endStructure(descriptor)
        }
    }

    /**
     * These are listed in index order so that element descriptors line up with t and body.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), SavingsPlanDeletedSerializer)
}

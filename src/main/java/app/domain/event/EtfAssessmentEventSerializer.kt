/*
 * Reads and writes the two yes/no answers of an ETF assessment event as a structure of two
 * required Boolean elements. The descriptor fixes element indices 0 and 1, and both deserialize
 * and serialize use those indices directly, so the element order in the descriptor must stay as it
 * is. While decoding, the code records which elements appeared in a bit mask and hands that mask
 * to the event's constructor along with the two values.
 */
package app.domain.event

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object EtfAssessmentEventSerializer : GeneratedSerializer<EtfAssessmentEvent> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.tormetor.android.stocks.common.domain.model.event.EtfAssessmentEvent") {
            element("investedBeforeInETF", Boolean.serializer().descriptor, isOptional = false)
            element("understandsWhatETF", Boolean.serializer().descriptor, isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Boolean.serializer(),
            Boolean.serializer()
        )

    /**
     * Loops over element indices in whatever order the format yields them, until it gets
     * DECODE_DONE. For example, input holding only understandsWhatETF gives seen = 2 and leaves
     * investedBeforeInETF at false.
     */
    override fun deserialize(decoder: Decoder): EtfAssessmentEvent {
        val desc = descriptor
        var composite = decoder.beginStructure(desc)
        // bit mask of the elements read, handed to the constructor
        var seen = 0
        var investedBeforeInETF = false
        var understandsWhatETF = false

            while (true) {
                val i = composite.decodeElementIndex(desc)
                // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
                when (i) {
                    0 -> {
                        investedBeforeInETF = composite.decodeBooleanElement(desc, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        understandsWhatETF = composite.decodeBooleanElement(desc, 1)
                        seen = seen or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(i)
                }
            }
        composite.endStructure(desc)

        return EtfAssessmentEvent(seen, investedBeforeInETF, understandsWhatETF)
    }

    /**
     * Writes both elements unconditionally, in index order.
     */
    override fun serialize(encoder: Encoder, value: EtfAssessmentEvent) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeBooleanElement(desc, 0, value.investedBeforeInETF)
        composite.encodeBooleanElement(desc, 1, value.understandsWhatETF)
        composite.endStructure(desc)
    }
}

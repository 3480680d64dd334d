/*
 * Reads and writes SelraLixOverviewData as a structure of two required ints, earningsCount at
 * index 0 and exDividendCount at index 1. deserialize accepts them in either order, records each
 * in a bitmask and rejects input lacking either one. serialize writes both in index order.
 */
package calendar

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SelraLixOverviewDataSerializer : GeneratedSerializer<SelraLixOverviewData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.calendar.SelraLixOverviewData", this, 2).apply {
            addElement("earningsCount", isOptional = false)
            addElement("exDividendCount", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): SelraLixOverviewData = decoder.decodeStructure(descriptor) {
        var earningsCount = 0
        var exDividendCount = 0
        // Bit 1 is for earningsCount and bit 2 for exDividendCount. The zero starting values never
        // reach a successful result, because both bits are checked.
        var seen = 0
        loop@ while (true) {
            // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    earningsCount = decodeIntElement(descriptor, index)
                    seen = seen or 1
                }
                1 -> {
                    exDividendCount = decodeIntElement(descriptor, index)
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        // Both elements are required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // Example: input with only earningsCount gives seen = 1, and 1 and 3 = 1, so the check
        // above throws for exDividendCount. With both present, seen = 3 and the mask is passed on
        // as the first constructor argument.
        SelraLixOverviewData(seen, earningsCount, exDividendCount)
    }

    override fun serialize(encoder: Encoder, value: SelraLixOverviewData) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.earningsCount)
            // The exDividendsCount property is written under the element name exDividendCount, the
            // same name deserialize reads at index 1.
            encodeIntElement(descriptor, 1, value.exDividendsCount)
        }
    }

    /**
     * Both elements are Int, matching the decodeIntElement and encodeIntElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())
}

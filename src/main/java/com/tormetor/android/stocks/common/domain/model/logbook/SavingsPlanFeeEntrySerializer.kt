/*
 * Converts a SavingsPlanFeeEntry to and from a three-element structure with the serial name
 * auto_invest_fee: a creation DateTime, an envelopId string, and a SavingsPlanFee under the
 * element name content. SavingsPlanFeeSerializer handles the nested fee, and
 * SavingsPlanFeeEntry.childSerializers[0] handles the date, in both directions. Deserialize
 * collects elements in any order, together with a mask of the indices seen, and builds the entry
 * from them. Serialize emits indices 0, 1 and 2 in order, so any change to the descriptor's
 * element list needs matching changes in both methods and in childSerializers.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import org.joda.time.DateTime

@OptIn(InternalSerializationApi::class)
object SavingsPlanFeeEntrySerializer : GeneratedSerializer<SavingsPlanFeeEntry> {
    override fun deserialize(decoder: Decoder): SavingsPlanFeeEntry {
        var creationDate: DateTime? = null
        var envelopId: String? = null
        var savingsPlanFee: SavingsPlanFee? = null
        // bit mask of the decoded elements
        var seen = 0
        decoder.beginStructure(descriptor).run {
            decodeSequentially()
            // The loop exits on DECODE_DONE; an index outside 0..2 throws UnknownFieldException.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The cast to DateTime? throws ClassCastException if the child serializer
                        // returns another type.
                        creationDate = decodeSerializableElement(
                            descriptor, 0, SavingsPlanFeeEntry.childSerializers[0], creationDate
                        ) as DateTime?
                        seen = seen or 1
                    }
                    1 -> {
                        envelopId = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        savingsPlanFee = decodeSerializableElement(descriptor, 2, SavingsPlanFeeSerializer, savingsPlanFee)
                        // The bits are 1, 2 and 4 for indices 0, 1 and 2; for example, envelopId
                        // plus content gives 2 or 4 = 6.
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        return SavingsPlanFeeEntry(seen, creationDate, envelopId, savingsPlanFee)
    }

    override fun serialize(encoder: Encoder, value: SavingsPlanFeeEntry) {
        encoder.beginStructure(descriptor).run {
            // The cast to KSerializer<Any?> lets creationDate be passed to a serializer whose
            // element type is not declared here.
            encodeSerializableElement(
                descriptor, 0, SavingsPlanFeeEntry.childSerializers[0] as KSerializer<Any?>, value.creationDate
            )
            encodeStringElement(descriptor, 1, value.envelopId)
            encodeSerializableElement(descriptor, 2, SavingsPlanFeeSerializer, value.savingsPlanFee)
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(SavingsPlanFeeEntry.childSerializers[0], StringSerializer, SavingsPlanFeeSerializer)

    /**
     * auto_invest_fee is the serial name, which kotlinx.serialization writes as the class
     * discriminator in polymorphic encoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("auto_invest_fee", this, 3).apply {
        addElement("creationDate", false)
        addElement("envelopId", false)
        addElement("content", false)
    }
}

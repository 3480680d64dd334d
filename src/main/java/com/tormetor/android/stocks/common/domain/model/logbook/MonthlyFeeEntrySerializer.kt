// PluginGeneratedSerialDescriptor and StringSerializer are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.tormetor.android.stocks.common.domain.model.logbook

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import org.joda.time.DateTime

/**
 * Reads and writes MonthlyFeeEntry as three elements: creationDate, envelopId and the nested
 * MonthlyFee under the key content.
 */
object MonthlyFeeEntrySerializer : GeneratedSerializer<MonthlyFeeEntry> {
    /**
     * The serial name monthly.fee, not the class name, is the name formats and polymorphic
     * serialization record for this type, so renaming it changes what is written.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("monthly.fee", this, 3).apply {
            addElement("creationDate", false)
            addElement("envelopId", false)
            addElement("content", false)
        }
    /**
     * The descriptor takes its element descriptors from this array, so index 2 must stay
     * MonthlyFeeSerializer, the serializer that serialize and deserialize use for content.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(MonthlyFeeEntry.childSerializers[0], StringSerializer, MonthlyFeeSerializer)

    override fun deserialize(decoder: Decoder): MonthlyFeeEntry {
        val desc = this.descriptor
        val input = decoder.beginStructure(desc)
        // Only index 0 of the shared array is used, for the DateTime creationDate.
        val cachedSerializers = MonthlyFeeEntry.childSerializers
        var creationDate: DateTime?
        var envelopId: String?
        var monthlyFee: MonthlyFee?
        var mask: Int
        var decoding: Boolean
        creationDate = null
        envelopId = null
        monthlyFee = null
        decoding = true
        mask = 0
        // The result is ignored: elements are always decoded by index
        input.decodeSequentially()
        while (decoding) {
            val index = input.decodeElementIndex(desc)
            if (index == -1) {
                decoding = false
                continue
            }
            // Index 0 bypasses these checks and reaches the creationDate block at the end of the
            // loop. Index 1 reads envelopId, index 2 reads the fee, and any index other than -1
            // throws.
            if (index != 0) {
                if (index != 1) {
                    if (index == 2) {
                        // MonthlyFeeSerializer decodes content as its own nested structure, and
                        // the earlier value is passed in case the element repeats.
                        monthlyFee =
                            (
                                input.decodeSerializableElement(
                                    desc,
                                    2,
                                    MonthlyFeeSerializer,
                                    monthlyFee,
                                ) as MonthlyFee?
                            )
                        mask = mask or 0x4
                        continue
                    }
                    throw UnknownFieldException(index)
                }
                envelopId = input.decodeStringElement(desc, 1)
                // With every element present the mask ends as 0x7. If envelopId is missing it is
                // 0x5.
                mask = mask or 0x2
                continue
            }
            creationDate =
                (
                    input.decodeSerializableElement(
                        desc,
                        0,
                        cachedSerializers[0],
                        creationDate,
                    ) as DateTime?
                )
            mask = mask or 0x1
        }
        input.endStructure(desc)
        // The mask comes first, then the three values in index order, as the constructor expects.
        return MonthlyFeeEntry(
            mask,
            creationDate,
            envelopId,
            monthlyFee,
        )
    }

    /**
     * Writes the three elements in index order without skipping any, using the same serializers as
     * deserialize.
     */
    override fun serialize(
        encoder: Encoder,
        value: MonthlyFeeEntry,
    ) {
        val desc = this.descriptor
        val output = encoder.beginStructure(desc)
        val cachedSerializers = MonthlyFeeEntry.childSerializers
        output.encodeSerializableElement(desc, 0, cachedSerializers[0], value.creationDate)
        output.encodeStringElement(desc, 1, value.envelopId)
        output.encodeSerializableElement(desc, 2, MonthlyFeeSerializer, value.monthlyFee)
        output.endStructure(desc)
    }
}

// PluginGeneratedSerialDescriptor and StringSerializer are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.tormetor.android.stocks.common.domain.model.logbook

import com.tormetor.android.stocks.common.domain.model.order.SecurityOrder
import com.tormetor.android.stocks.common.domain.model.order.SecurityOrderSerializer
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
 * Reads and writes OrderEntry as three elements: creationDate, envelopId and the nested
 * SecurityOrder under the key content.
 */
object OrderEntrySerializer : GeneratedSerializer<OrderEntry> {
    /**
     * The serial name order, not the class name, is the name formats and polymorphic serialization
     * record for this type, so renaming it changes what is written.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("order", this, 3).apply {
            addElement("creationDate", false)
            addElement("envelopId", false)
            addElement("content", false)
        }
    /**
     * The descriptor builds its element descriptors from this array, so the order must stay
     * DateTime, string, SecurityOrderSerializer, as in deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(OrderEntry.childSerializers[0], StringSerializer, SecurityOrderSerializer)

    override fun deserialize(decoder: Decoder): OrderEntry {
        val desc = this.descriptor
        val input = decoder.beginStructure(desc)
        // Only index 0 of the shared array is read, for creationDate.
        val cachedSerializers = OrderEntry.childSerializers
        var creationDate: DateTime?
        var envelopId: String?
        var order: SecurityOrder?
        var mask: Int
        var decoding: Boolean
        creationDate = null
        envelopId = null
        order = null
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
            // Index 0 skips these checks and falls to the creationDate block at the end of the
            // loop. Index 1 reads envelopId, index 2 reads the order, and any other index except
            // -1 throws UnknownFieldException.
            if (index != 0) {
                if (index != 1) {
                    if (index == 2) {
                        // SecurityOrderSerializer decodes content as its own nested structure, and
                        // the current value is passed so a repeated element can be merged.
                        order =
                            (
                                input.decodeSerializableElement(
                                    desc,
                                    2,
                                    SecurityOrderSerializer,
                                    order,
                                ) as SecurityOrder?
                            )
                        mask = mask or 0x4
                        continue
                    }
                    throw UnknownFieldException(index)
                }
                envelopId = input.decodeStringElement(desc, 1)
                // The bits 0x1, 0x2 and 0x4 follow indices 0 to 2. A full input yields 0x7, and
                // one without content yields 0x3.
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
        // The mask precedes the three values, in the order the constructor expects.
        return OrderEntry(mask, creationDate, envelopId, order)
    }

    /**
     * Writes all three elements in index order with the same serializers deserialize uses, so
     * output decodes back with mask 0x7.
     */
    override fun serialize(
        encoder: Encoder,
        value: OrderEntry,
    ) {
        val desc = this.descriptor
        val output = encoder.beginStructure(desc)
        val cachedSerializers = OrderEntry.childSerializers
        output.encodeSerializableElement(desc, 0, cachedSerializers[0], value.creationDate)
        output.encodeStringElement(desc, 1, value.envelopId)
        output.encodeSerializableElement(desc, 2, SecurityOrderSerializer, value.order)
        output.endStructure(desc)
    }
}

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
 * Reads and writes DepositEntry as three elements: creationDate, envelopId and the nested Deposit
 * under the key content.
 */
object DepositEntrySerializer : GeneratedSerializer<DepositEntry> {
    /**
     * The serial name account.deposit, not the class name, is the name formats and polymorphic
     * serialization record for this type, so renaming it changes what is written.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("account.deposit", this, 3).apply {
            addElement("creationDate", false)
            addElement("envelopId", false)
            addElement("content", false)
        }
    /**
     * The descriptor builds its element descriptors from this array, so the order must stay
     * DateTime, string, DepositSerializer, as in deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(DepositEntry.childSerializers[0], StringSerializer, DepositSerializer)

    override fun deserialize(decoder: Decoder): DepositEntry {
        val desc = this.descriptor
        val input = decoder.beginStructure(desc)
        // Only index 0 of the shared array is read, to decode creationDate.
        val cachedSerializers = DepositEntry.childSerializers
        var creationDate: DateTime?
        var envelopId: String?
        var deposit: Deposit?
        var mask: Int
        var decoding: Boolean
        creationDate = null
        envelopId = null
        deposit = null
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
            // Index 0 skips these checks and reaches the creationDate block at the end of the
            // loop. Index 1 reads envelopId, index 2 reads the deposit, and any index other than
            // -1 throws.
            if (index != 0) {
                if (index != 1) {
                    if (index == 2) {
                        // DepositSerializer decodes the nested content as its own structure, and
                        // the earlier value is passed in case content appears twice.
                        deposit =
                            (
                                input.decodeSerializableElement(
                                    desc,
                                    2,
                                    DepositSerializer,
                                    deposit,
                                ) as Deposit?
                            )
                        mask = mask or 0x4
                        continue
                    }
                    throw UnknownFieldException(index)
                }
                envelopId = input.decodeStringElement(desc, 1)
                // With every element present the mask ends as 0x1 or 0x2 or 0x4 = 0x7, and any
                // missing element leaves its bit clear.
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
        return DepositEntry(mask, creationDate, envelopId, deposit)
    }

    /**
     * Writes the three elements unconditionally in index order, each with the serializer
     * deserialize uses for that index.
     */
    override fun serialize(
        encoder: Encoder,
        value: DepositEntry,
    ) {
        val desc = this.descriptor
        val output = encoder.beginStructure(desc)
        val cachedSerializers = DepositEntry.childSerializers
        output.encodeSerializableElement(desc, 0, cachedSerializers[0], value.creationDate)
        output.encodeStringElement(desc, 1, value.envelopId)
        output.encodeSerializableElement(desc, 2, DepositSerializer, value.deposit)
        output.endStructure(desc)
    }
}

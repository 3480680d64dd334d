/*
 * Turns a WithdrawEntry into a three-element structure and back: a creation date, an envelope id,
 * and a Withdraw payload under "content". WithdrawSerializer, which comes next, handles that
 * payload, so the withdrawal's fields end up nested inside this entry's structure. Decoding
 * accepts elements in any order and passes a presence bit mask plus the values to the entry's
 * constructor. Encoding always emits all three in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.tormetor.android.stocks.common.domain.model.logbook

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object WithdrawEntrySerializer : GeneratedSerializer<WithdrawEntry> {
    /**
     * "account.withdraw" is the value written as the discriminator under polymorphic encoding.
     * Unlike the other entries' serial names, it contains a dot.
     */
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("account.withdraw", this, 3).apply {
        addElement("creationDate", false)
        addElement("envelopId", false)
        addElement("content", false)
    }

    /**
     * Slot 2 points at WithdrawSerializer, so the format sees Withdraw's four elements as a nested
     * structure.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        WithdrawEntry.childSerializers[0],
        kotlinx.serialization.internal.StringSerializer,
        WithdrawSerializer
    )

    override fun deserialize(decoder: Decoder): WithdrawEntry {
        val descriptor = descriptor
        val localSerialReader = decoder.beginStructure(descriptor)
        localSerialReader.decodeSequentially()
        var localvar_creationDate: org.joda.time.DateTime? = null
        var localvar_envelopId: kotlin.String? = null
        var localvar_content: com.tormetor.android.stocks.common.domain.model.logbook.Withdraw? = null
        // Bits 1, 2 and 4 stand for the date, the id and the withdrawal, so a complete record
        // gives 7.
        var localBitField0000 = 0


        loop@while (true) {
            // Each reported index is matched against 0 to 2. A repeated index overwrites the
            // stored value, and an undeclared one throws.
            when (val index = localSerialReader.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    localvar_creationDate = (localSerialReader.decodeSerializableElement(
                        descriptor, 0,
                        WithdrawEntry.childSerializers[0], localvar_creationDate
                    ) as org.joda.time.DateTime?).also { localBitField0000 = localBitField0000 or 1 }
                }
                1 -> {
                    localvar_envelopId = localSerialReader.decodeStringElement(descriptor, 1).also {
                        localBitField0000 = localBitField0000 or (1 shl 1)
                    }
                }
                2 -> {
                    // WithdrawSerializer reads the nested structure here, with any earlier
                    // Withdraw passed as the previous value.
                    localvar_content = (localSerialReader.decodeSerializableElement(
                        descriptor, 2,
                        WithdrawSerializer, localvar_content
                    ) as com.tormetor.android.stocks.common.domain.model.logbook.Withdraw?).also { localBitField0000 = localBitField0000 or (1 shl 2) }
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        // The structure is closed before the constructor call.
        localSerialReader.endStructure(descriptor)
        // The bit field tells the constructor which elements were decoded
        return WithdrawEntry(
            localBitField0000, localvar_creationDate, localvar_envelopId, localvar_content
        )
    }

    /**
     * Writes the date, the id and the withdraw property as elements 0, 1 and 2, with no element
     * ever omitted.
     */
    override fun serialize(encoder: Encoder, value: WithdrawEntry) {
        val descriptor = descriptor
        val localSerialWriter = encoder.beginStructure(descriptor)
        localSerialWriter.encodeSerializableElement(
            descriptor, 0,
            WithdrawEntry.childSerializers[0],
            value.creationDate
        )
        localSerialWriter.encodeStringElement(descriptor, 1, value.envelopId)
        localSerialWriter.encodeSerializableElement(
            descriptor, 2,
            WithdrawSerializer,
            value.withdraw
        )
        localSerialWriter.endStructure(descriptor)
    }
}

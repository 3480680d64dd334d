/*
 * Converts a CryptoCashTransactionReversalEntry to and from a three-element structure: a creation
 * date, an envelope id and a CashCorpAction under "content". The layout matches
 * CryptoCashTransactionEntrySerializer, but this class uses its own serial name. The descriptor,
 * childSerializers, deserialize and serialize all refer to elements by positions 0 to 2, so an
 * element added or moved has to be changed consistently in each. Decoding tracks which positions
 * it has seen in a bit mask, and that mask goes to the entry's constructor along with the values.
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

object CryptoCashTransactionReversalEntrySerializer : GeneratedSerializer<CryptoCashTransactionReversalEntry> {
    /**
     * Polymorphic encoding writes "crypto_cash_redeem" as the discriminator, which keeps reversals
     * apart from deposits. None of the three elements is optional.
     */
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("crypto_cash_redeem", this, 3).apply {
        addElement("creationDate", false)
        addElement("envelopId", false)
        addElement("content", false)
    }

    /**
     * Entry 0 comes from the reversal entry's companion array, and deserialize treats its output
     * as DateTime?.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CryptoCashTransactionReversalEntry.childSerializers[0],
        kotlinx.serialization.internal.StringSerializer,
        CashCorpActionSerializer
    )

    override fun deserialize(decoder: Decoder): CryptoCashTransactionReversalEntry {
        val descriptor = descriptor
        val localSerialReader = decoder.beginStructure(descriptor)
        localSerialReader.decodeSequentially()
        var localvar_creationDate: org.joda.time.DateTime? = null
        var localvar_envelopId: kotlin.String? = null
        var localvar_content: com.tormetor.android.stocks.common.domain.model.logbook.CashCorpAction? = null
        // Starts at 0 and gains 1, 2 and 4 as the creation date, envelope id and content are read;
        // reading only the first two leaves 3.
        var localBitField0000 = 0


        loop@while (true) {
            // If the decoder reports an index outside 0..2, UnknownFieldException is thrown and
            // the index is not skipped.
            when (val index = localSerialReader.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    localvar_creationDate = (localSerialReader.decodeSerializableElement(
                        descriptor, 0,
                        CryptoCashTransactionReversalEntry.childSerializers[0], localvar_creationDate
                    ) as org.joda.time.DateTime?).also { localBitField0000 = localBitField0000 or 1 }
                }
                1 -> {
                    localvar_envelopId = localSerialReader.decodeStringElement(descriptor, 1).also {
                        localBitField0000 = localBitField0000 or (1 shl 1)
                    }
                }
                2 -> {
                    localvar_content = (localSerialReader.decodeSerializableElement(
                        descriptor, 2,
                        CashCorpActionSerializer, localvar_content
                    ) as com.tormetor.android.stocks.common.domain.model.logbook.CashCorpAction?).also { localBitField0000 = localBitField0000 or (1 shl 2) }
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        // The structure is closed only after DECODE_DONE, and before the constructor call that
        // builds the result.
        localSerialReader.endStructure(descriptor)
        // The bit field tells the constructor which elements were decoded
        return CryptoCashTransactionReversalEntry(
            localBitField0000, localvar_creationDate, localvar_envelopId, localvar_content
        )
    }

    /**
     * Hands creationDate, envelopId and cashCorpAction to the encoder as elements 0, 1 and 2, with
     * no element ever skipped.
     */
    override fun serialize(encoder: Encoder, value: CryptoCashTransactionReversalEntry) {
        val descriptor = descriptor
        val localSerialWriter = encoder.beginStructure(descriptor)
        localSerialWriter.encodeSerializableElement(
            descriptor, 0,
            CryptoCashTransactionReversalEntry.childSerializers[0],
            value.creationDate
        )
        localSerialWriter.encodeStringElement(descriptor, 1, value.envelopId)
        localSerialWriter.encodeSerializableElement(
            descriptor, 2,
            CashCorpActionSerializer,
            value.cashCorpAction
        )
        localSerialWriter.endStructure(descriptor)
    }
}

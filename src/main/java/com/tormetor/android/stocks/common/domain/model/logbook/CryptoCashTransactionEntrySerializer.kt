/*
 * Reads and writes a CryptoCashTransactionEntry as a structure of three elements: a creation date,
 * an envelope id string, and a CashCorpAction payload stored under the key "content". The
 * descriptor fixes each element's name and position, and childSerializers supplies one serializer
 * per position. Both deserialize and serialize address elements by those same indices, so a change
 * to one position has to be made in all of them. The suppression and opt-in allow the code to
 * reference declarations in kotlinx.serialization.internal.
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

object CryptoCashTransactionEntrySerializer : GeneratedSerializer<CryptoCashTransactionEntry> {
    /**
     * "crypto_cash_deposit" is the serial name, which kotlinx.serialization writes as the type
     * discriminator when this entry is encoded polymorphically. The false flag makes every element
     * required, and renaming a key here changes the encoded form.
     */
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("crypto_cash_deposit", this, 3).apply {
        addElement("creationDate", false)
        addElement("envelopId", false)
        addElement("content", false)
    }

    /**
     * The order must match the descriptor; position 0 borrows the entry's own date serializer from
     * its companion array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CryptoCashTransactionEntry.childSerializers[0],
        kotlinx.serialization.internal.StringSerializer,
        CashCorpActionSerializer
    )

    override fun deserialize(decoder: Decoder): CryptoCashTransactionEntry {
        val descriptor = descriptor
        val localSerialReader = decoder.beginStructure(descriptor)
        localSerialReader.decodeSequentially()
        var localvar_creationDate: org.joda.time.DateTime? = null
        var localvar_envelopId: kotlin.String? = null
        var localvar_content: com.tormetor.android.stocks.common.domain.model.logbook.CashCorpAction? = null
        // Bit n records that element n was read, so a complete record gives 1 or 2 or 4 = 7, and a
        // record without content gives 3.
        var localBitField0000 = 0


        loop@while (true) {
            // Elements arrive in whatever order the format reports them, and DECODE_DONE ends the
            // loop. A repeated index reassigns the variable while its bit stays set.
            when (val index = localSerialReader.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The previous value is handed to the child serializer, and the cast narrows
                    // the untyped result to DateTime?.
                    localvar_creationDate = (localSerialReader.decodeSerializableElement(
                        descriptor, 0,
                        CryptoCashTransactionEntry.childSerializers[0], localvar_creationDate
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

        localSerialReader.endStructure(descriptor)
        // The bit field tells the constructor which elements were decoded
        return CryptoCashTransactionEntry(
            localBitField0000, localvar_creationDate, localvar_envelopId, localvar_content
        )
    }

    /**
     * Always writes all three elements in index order; the "content" element takes the
     * cashCorpAction property.
     */
    override fun serialize(encoder: Encoder, value: CryptoCashTransactionEntry) {
        val descriptor = descriptor
        val localSerialWriter = encoder.beginStructure(descriptor)
        localSerialWriter.encodeSerializableElement(
            descriptor, 0,
            CryptoCashTransactionEntry.childSerializers[0],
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

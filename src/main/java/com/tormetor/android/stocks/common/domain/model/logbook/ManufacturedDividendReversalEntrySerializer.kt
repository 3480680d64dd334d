/*
 * Serializes a ManufacturedDividendReversalEntry as a creation date, an envelope id and a Dividend
 * under "content", in the same element layout as ManufacturedDividendEntrySerializer. The
 * descriptor declares three required elements. Deserialize loops over whatever indices the decoder
 * reports, fills a nullable local for each and sets one bit per element, then passes the mask and
 * values to the entry's constructor. Serialize writes the same three positions unconditionally, so
 * the index in each call must match the descriptor.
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

object ManufacturedDividendReversalEntrySerializer : GeneratedSerializer<ManufacturedDividendReversalEntry> {
    /**
     * Under polymorphic encoding, "manufactured_dividend_reversal" is what distinguishes this
     * entry from the non-reversal dividend entry, which shares its element names.
     */
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("manufactured_dividend_reversal", this, 3).apply {
        addElement("creationDate", false)
        addElement("envelopId", false)
        addElement("content", false)
    }

    /**
     * Position 0 uses the date serializer from this entry's companion array rather than the one
     * held by ManufacturedDividendEntry.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ManufacturedDividendReversalEntry.childSerializers[0],
        kotlinx.serialization.internal.StringSerializer,
        DividendSerializer
    )

    override fun deserialize(decoder: Decoder): ManufacturedDividendReversalEntry {
        val descriptor = descriptor
        val localSerialReader = decoder.beginStructure(descriptor)
        localSerialReader.decodeSequentially()
        var localvar_creationDate: org.joda.time.DateTime? = null
        var localvar_envelopId: kotlin.String? = null
        var localvar_content: com.tormetor.android.stocks.common.domain.model.logbook.Dividend? = null
        // A record whose date, id and content are all present yields 7; if only the envelope id
        // appears, the mask is 2.
        var localBitField0000 = 0


        loop@while (true) {
            // The loop runs until DECODE_DONE. Any index the descriptor does not declare ends
            // decoding with UnknownFieldException.
            when (val index = localSerialReader.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    localvar_creationDate = (localSerialReader.decodeSerializableElement(
                        descriptor, 0,
                        ManufacturedDividendReversalEntry.childSerializers[0], localvar_creationDate
                    ) as org.joda.time.DateTime?).also { localBitField0000 = localBitField0000 or 1 }
                }
                1 -> {
                    localvar_envelopId = localSerialReader.decodeStringElement(descriptor, 1).also {
                        localBitField0000 = localBitField0000 or (1 shl 1)
                    }
                }
                2 -> {
                    // A second "content" element would be decoded with the first one passed as its
                    // previous value, and then replace it.
                    localvar_content = (localSerialReader.decodeSerializableElement(
                        descriptor, 2,
                        DividendSerializer, localvar_content
                    ) as com.tormetor.android.stocks.common.domain.model.logbook.Dividend?).also { localBitField0000 = localBitField0000 or (1 shl 2) }
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        // endStructure runs once, after the loop, whatever order the elements came in.
        localSerialReader.endStructure(descriptor)
        // The bit field tells the constructor which elements were decoded
        return ManufacturedDividendReversalEntry(
            localBitField0000, localvar_creationDate, localvar_envelopId, localvar_content
        )
    }

    /**
     * All elements are written in index order 0, 1, 2, with the dividend property placed under
     * "content".
     */
    override fun serialize(encoder: Encoder, value: ManufacturedDividendReversalEntry) {
        val descriptor = descriptor
        val localSerialWriter = encoder.beginStructure(descriptor)
        localSerialWriter.encodeSerializableElement(
            descriptor, 0,
            ManufacturedDividendReversalEntry.childSerializers[0],
            value.creationDate
        )
        localSerialWriter.encodeStringElement(descriptor, 1, value.envelopId)
        localSerialWriter.encodeSerializableElement(
            descriptor, 2,
            DividendSerializer,
            value.dividend
        )
        localSerialWriter.endStructure(descriptor)
    }
}

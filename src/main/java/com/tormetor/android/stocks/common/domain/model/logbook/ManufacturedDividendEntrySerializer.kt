/*
 * Encodes and decodes a ManufacturedDividendEntry as three positional elements: a creation date,
 * an envelope id, and a Dividend payload under "content". The payload is delegated to
 * DividendSerializer, which ManufacturedDividendReversalEntrySerializer also uses for the same
 * position. Deserialize reads elements in any order into nullable locals and records each one in a
 * bit mask before calling the entry's constructor. Serialize writes them back in fixed index
 * order. Positions in the descriptor, childSerializers and both methods must stay aligned.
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

object ManufacturedDividendEntrySerializer : GeneratedSerializer<ManufacturedDividendEntry> {
    /**
     * "manufactured_dividend" becomes the discriminator value under polymorphic encoding. Each of
     * the three elements is marked as required.
     */
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("manufactured_dividend", this, 3).apply {
        addElement("creationDate", false)
        addElement("envelopId", false)
        addElement("content", false)
    }

    /**
     * Slot 0 reuses the date serializer held in ManufacturedDividendEntry's companion array, slot
     * 1 reads plain strings and slot 2 reads Dividend.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ManufacturedDividendEntry.childSerializers[0],
        kotlinx.serialization.internal.StringSerializer,
        DividendSerializer
    )

    override fun deserialize(decoder: Decoder): ManufacturedDividendEntry {
        val descriptor = descriptor
        val localSerialReader = decoder.beginStructure(descriptor)
        localSerialReader.decodeSequentially()
        var localvar_creationDate: org.joda.time.DateTime? = null
        var localvar_envelopId: kotlin.String? = null
        var localvar_content: com.tormetor.android.stocks.common.domain.model.logbook.Dividend? = null
        // Content alone sets 4, and the date plus the envelope id set 1 or 2 = 3; all three
        // together give 7.
        var localBitField0000 = 0


        loop@while (true) {
            // Because each branch checks its own index, input may list "content" before
            // "creationDate" and still fill the same variables.
            when (val index = localSerialReader.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    localvar_creationDate = (localSerialReader.decodeSerializableElement(
                        descriptor, 0,
                        ManufacturedDividendEntry.childSerializers[0], localvar_creationDate
                    ) as org.joda.time.DateTime?).also { localBitField0000 = localBitField0000 or 1 }
                }
                1 -> {
                    localvar_envelopId = localSerialReader.decodeStringElement(descriptor, 1).also {
                        localBitField0000 = localBitField0000 or (1 shl 1)
                    }
                }
                2 -> {
                    // The Dividend read so far is passed in as the previous value, and the result
                    // is cast back from the serializer's untyped output.
                    localvar_content = (localSerialReader.decodeSerializableElement(
                        descriptor, 2,
                        DividendSerializer, localvar_content
                    ) as com.tormetor.android.stocks.common.domain.model.logbook.Dividend?).also { localBitField0000 = localBitField0000 or (1 shl 2) }
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        // Closing the structure finishes the decoder's view of this element before the entry is
        // constructed.
        localSerialReader.endStructure(descriptor)
        // The bit field tells the constructor which elements were decoded
        return ManufacturedDividendEntry(
            localBitField0000, localvar_creationDate, localvar_envelopId, localvar_content
        )
    }

    override fun serialize(encoder: Encoder, value: ManufacturedDividendEntry) {
        val descriptor = descriptor
        val localSerialWriter = encoder.beginStructure(descriptor)
        // The cast lets the untyped companion serializer accept value.creationDate as a DateTime?
        // argument.
        localSerialWriter.encodeSerializableElement(
            descriptor, 0,
            ManufacturedDividendEntry.childSerializers[0] as KSerializer<org.joda.time.DateTime?>,
            value.creationDate
        )
        localSerialWriter.encodeStringElement(descriptor, 1, value.envelopId)
        // The dividend property is written under the element named "content", not under its own
        // name.
        localSerialWriter.encodeSerializableElement(
            descriptor, 2,
            DividendSerializer,
            value.dividend
        )
        localSerialWriter.endStructure(descriptor)
    }
}

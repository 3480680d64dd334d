/*
 * Maps a UserCorrectionReversalEntry onto three required elements: a creation date, an envelope
 * id, and a CashCorrection payload under "content", written through CashCorrectionSerializer.
 * During decoding, each element the decoder reports is stored in a nullable local and marked in a
 * bit mask. The entry's constructor receives that mask together with the three values. Encoding
 * writes the same positions in order, so the descriptor, childSerializers and both methods must
 * list elements identically.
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

object UserCorrectionReversalEntrySerializer : GeneratedSerializer<UserCorrectionReversalEntry> {
    /**
     * The serial name "from_user_correction" is the discriminator written when the entry is
     * encoded polymorphically. Changing it, or any element name, changes the encoded form.
     */
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("from_user_correction", this, 3).apply {
        addElement("creationDate", false)
        addElement("envelopId", false)
        addElement("content", false)
    }

    /**
     * The array lines up with the descriptor: a companion date serializer, then a string
     * serializer for the envelope id, then the correction serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        UserCorrectionReversalEntry.childSerializers[0],
        kotlinx.serialization.internal.StringSerializer,
        CashCorrectionSerializer
    )

    override fun deserialize(decoder: Decoder): UserCorrectionReversalEntry {
        val descriptor = descriptor
        val localSerialReader = decoder.beginStructure(descriptor)
        localSerialReader.decodeSequentially()
        var localvar_creationDate: org.joda.time.DateTime? = null
        var localvar_envelopId: kotlin.String? = null
        var localvar_content: com.tormetor.android.stocks.common.domain.model.logbook.CashCorrection? = null
        // The mask gets 1 for the date, 2 for the id and 4 for the correction, so reading the date
        // and the correction but no id gives 5.
        var localBitField0000 = 0


        loop@while (true) {
            // The order of reads follows the input rather than the descriptor, and the loop stops
            // on DECODE_DONE.
            when (val index = localSerialReader.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    localvar_creationDate = (localSerialReader.decodeSerializableElement(
                        descriptor, 0,
                        UserCorrectionReversalEntry.childSerializers[0], localvar_creationDate
                    ) as org.joda.time.DateTime?).also { localBitField0000 = localBitField0000 or 1 }
                }
                1 -> {
                    localvar_envelopId = localSerialReader.decodeStringElement(descriptor, 1).also {
                        localBitField0000 = localBitField0000 or (1 shl 1)
                    }
                }
                2 -> {
                    // The earlier CashCorrection, if any, is passed to the child serializer before
                    // the variable is reassigned.
                    localvar_content = (localSerialReader.decodeSerializableElement(
                        descriptor, 2,
                        CashCorrectionSerializer, localvar_content
                    ) as com.tormetor.android.stocks.common.domain.model.logbook.CashCorrection?).also { localBitField0000 = localBitField0000 or (1 shl 2) }
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        // Ending the structure after the loop lets the decoder finish this element before the
        // entry is created.
        localSerialReader.endStructure(descriptor)
        // The bit field tells the constructor which elements were decoded
        return UserCorrectionReversalEntry(
            localBitField0000, localvar_creationDate, localvar_envelopId, localvar_content
        )
    }

    override fun serialize(encoder: Encoder, value: UserCorrectionReversalEntry) {
        val descriptor = descriptor
        val localSerialWriter = encoder.beginStructure(descriptor)
        // The date serializer is cast to a SerializationStrategy over DateTime so that the write
        // call takes value.creationDate.
        localSerialWriter.encodeSerializableElement(
            descriptor, 0,
            UserCorrectionReversalEntry.childSerializers[0] as kotlinx.serialization.SerializationStrategy<org.joda.time.DateTime>,
            value.creationDate
        )
        localSerialWriter.encodeStringElement(descriptor, 1, value.envelopId)
        // The cashCorrection property is written under the "content" key.
        localSerialWriter.encodeSerializableElement(
            descriptor, 2,
            CashCorrectionSerializer,
            value.cashCorrection
        )
        localSerialWriter.endStructure(descriptor)
    }
}

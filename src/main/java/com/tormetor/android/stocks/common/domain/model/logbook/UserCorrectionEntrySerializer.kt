/*
 * Converts a UserCorrectionEntry to and from a three-element structure with the serial name
 * to_user_correction, holding a creation DateTime, an envelopId string, and a CashCorrection under
 * the element name content. The nested correction is handled by CashCorrectionSerializer, so its
 * own amount and account elements are read and written as a structure within this one. Decoding
 * gathers the three elements in any order along with a mask of the indices seen, then builds the
 * entry. The descriptor's index order is the order that both methods and childSerializers follow.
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
object UserCorrectionEntrySerializer : GeneratedSerializer<UserCorrectionEntry> {
    override fun deserialize(decoder: Decoder): UserCorrectionEntry {
        var creationDate: DateTime? = null
        var envelopId: String? = null
        var cashCorrection: CashCorrection? = null
        // bit mask of the decoded elements
        var seen = 0
        decoder.beginStructure(descriptor).run {
            decodeSequentially()
            // DECODE_DONE ends the loop; an index outside 0..2 throws UnknownFieldException.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The cast to DateTime? throws ClassCastException if the child serializer
                        // yields another type.
                        creationDate = decodeSerializableElement(descriptor,
                            0,
                            UserCorrectionEntry.childSerializers[0],
                            creationDate) as DateTime?
                        seen = seen or 1
                    }
                    1 -> {
                        envelopId = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // CashCorrectionSerializer decodes its own nested structure here and
                        // builds the CashCorrection from its own mask of amount and account.
                        cashCorrection = decodeSerializableElement(descriptor, 2, CashCorrectionSerializer, cashCorrection)
                        // Bits 1, 2 and 4 mark indices 0, 1 and 2: a full record gives 7, and an
                        // entry without a correction gives 3.
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        return UserCorrectionEntry(seen, creationDate, envelopId, cashCorrection)
    }

    override fun serialize(encoder: Encoder, value: UserCorrectionEntry) {
        encoder.beginStructure(descriptor).run {
            // The unchecked cast to KSerializer<Any?> is what allows creationDate to be passed
            // without a declared element type.
            encodeSerializableElement(
                descriptor, 0, UserCorrectionEntry.childSerializers[0] as KSerializer<Any?>, value.creationDate
            )
            encodeStringElement(descriptor, 1, value.envelopId)
            // value.cashCorrection is written at index 2 with the same serializer used to read it.
            encodeSerializableElement(descriptor, 2, CashCorrectionSerializer, value.cashCorrection)
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(UserCorrectionEntry.childSerializers[0], StringSerializer, CashCorrectionSerializer)

    /**
     * to_user_correction is the serial name that polymorphic encoding writes as the class
     * discriminator; element 2 is named content, although the property is cashCorrection.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("to_user_correction", this, 3).apply {
        addElement("creationDate", false)
        addElement("envelopId", false)
        addElement("content", false)
    }
}

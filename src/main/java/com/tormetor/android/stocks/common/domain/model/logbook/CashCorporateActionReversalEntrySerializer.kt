/*
 * Reads and writes a CashCorporateActionReversalEntry as a three-element structure. serialize
 * emits creationDate, envelopId and content at indices 0, 1 and 2 in that order. deserialize loops
 * on decodeElementIndex, so it accepts the elements in any order, and records in a bit mask which
 * indices it saw. It then hands the mask and the values to the entry's constructor. Both
 * directions take the date serializer from slot 0 of
 * CashCorporateActionReversalEntry.childSerializers, so that slot must hold a DateTime serializer.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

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

object CashCorporateActionReversalEntrySerializer : GeneratedSerializer<CashCorporateActionReversalEntry> {

	/**
	 * The serial name is "cash_redeem", and no element is optional. The order of the addElement
	 * calls fixes the indices that deserialize and serialize use below.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("cash_redeem", this, 3).apply {
		addElement("creationDate", false)
		addElement("envelopId", false)
		addElement("content", false)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(CashCorporateActionReversalEntry.childSerializers[0],
			StringSerializer,
			CashCorpActionSerializer)
	}

	override fun deserialize(decoder: Decoder): CashCorporateActionReversalEntry {
		// Bit i is set once element i has been read. All three present gives 1|2|4 = 7; only
		// creationDate and content gives 5, with smthing left null.
		var bitMask0 = 0
		var date: DateTime? = null
		var smthing: String? = null
		var input: CashCorpAction? = null
		val decoderData = decoder.beginStructure(descriptor)
		val kSerializerArray = CashCorporateActionReversalEntry.childSerializers
		decoderData.z()
		var fieldItem = true
		while (fieldItem) {
			val decodeElementIndex = decoderData.decodeElementIndex(descriptor)
			when (decodeElementIndex) {
				// DECODE_DONE ends the loop, and any index the descriptor lacks throws
				// UnknownFieldException. A repeated index decodes again and overwrites the earlier
				// value, because the current value is passed in as the old one.
				CompositeDecoder.DECODE_DONE -> fieldItem = false
				0 -> {
					date = decoderData.decodeSerializableElement(descriptor, 0, kSerializerArray[0], date) as DateTime?
					bitMask0 = bitMask0 or 1
				}
				1 -> {
					smthing = decoderData.decodeStringElement(descriptor, 1)
					bitMask0 = bitMask0 or 2
				}
				2 -> {
					input =
						decoderData.decodeSerializableElement(descriptor,
							2, CashCorpActionSerializer, input) as CashCorpAction?
					bitMask0 = bitMask0 or 4

				}
				else -> throw UnknownFieldException(decodeElementIndex)
			}
		}
		decoderData.endStructure(descriptor)
		return CashCorporateActionReversalEntry(bitMask0, date, smthing, input)
	}

	override fun serialize(encoder: Encoder, value: CashCorporateActionReversalEntry) {
		val encoderData = encoder.beginStructure(descriptor)
		val kSerializerArray = CashCorporateActionReversalEntry.childSerializers
		encoderData.encodeSerializableElement(descriptor, 0, kSerializerArray[0], value.creationDate)
		encoderData.encodeStringElement(descriptor, 1, value.envelopId)
		encoderData.encodeSerializableElement(descriptor, 2, CashCorpActionSerializer, value.cashCorpAction)
		encoderData.endStructure(descriptor)
	}

	fun c() {

	}

}

/*
 * Converts SavingsPlanFee to and from a five-element structure. serialize writes indices 0 to 4 in
 * order. deserialize accepts them in any order, keeps each in a nullable local, sets one mask bit
 * per index and passes the mask and values to the SavingsPlanFee constructor. transactionDate and
 * valueDate rely on slots 2 and 3 of SavingsPlanFee.childSerializers, both in childSerializers and
 * in the two coding methods.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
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
import money.exchange.BigMoneySerializer

object SavingsPlanFeeSerializer : GeneratedSerializer<SavingsPlanFee> {

	/**
	 * Element 0 is named "autoInvestOrderId" in the format but carries savingsPlanOrderId in
	 * serialize. Renaming the property therefore leaves the format unchanged, while editing this
	 * string changes it.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.logbook.SavingsPlanFee",
		this, 5).apply {
		addElement("autoInvestOrderId", false)
		addElement("amount", false)
		addElement("transactionDate", false)
		addElement("valueDate", false)
		addElement("transactionId", false)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		val kSerializerArray = SavingsPlanFee.childSerializers
		return arrayOf(StringSerializer,
			BigMoneySerializer,
			kSerializerArray[2],
			kSerializerArray[3],
			StringSerializer)
	}

	override fun deserialize(decoder: Decoder): SavingsPlanFee {
		val kSerializerArray = SavingsPlanFee.childSerializers
		// Bit k marks index k. A full record gives 1|2|4|8|16 = 31, and a record missing only
		// valueDate gives 23.
		var bitMask0 = 0

		val decoderData = decoder.beginStructure(descriptor)
		decoderData.z()
		var fieldItem = true
		var smthing1: String? = null
		var input: BigMoney? = null
		var date: DateTime? = null
		var date2: DateTime? = null
		var number: String? = null
		while (fieldItem) {
			val decodeElementIndex = decoderData.decodeElementIndex(descriptor)
			when (decodeElementIndex) {
				// DECODE_DONE stops the loop and leaves any unseen field null. An index the
				// descriptor does not define throws UnknownFieldException.
				CompositeDecoder.DECODE_DONE -> fieldItem = false
				0 -> {
					smthing1 = decoderData.decodeStringElement(descriptor, 0)
					bitMask0 = bitMask0 or 1

				}
				1 -> {
					input = decoderData.decodeSerializableElement(descriptor, 1,
						BigMoneySerializer,
						input) as BigMoney?
					bitMask0 = bitMask0 or 2
				}
				2 -> {
					// The existing date is passed as the old value, so a repeated index 2 decodes
					// again and replaces it.
					date = decoderData.decodeSerializableElement(descriptor,
						2,
						kSerializerArray[2],
						date) as DateTime?
					bitMask0 = bitMask0 or 4

				}
				3 -> {
					date2 = decoderData.decodeSerializableElement(descriptor,
						3,
						kSerializerArray[3],
						date2) as DateTime?
					bitMask0 = bitMask0 or 8

				}
				4 -> {
					// number holds transactionId, read as a plain string, and the 0x10 bit is the
					// fifth flag.
					number = decoderData.decodeStringElement(descriptor, 4)
					bitMask0 = bitMask0 or 0x10
				}
				else -> throw UnknownFieldException(decodeElementIndex)
			}
		}
		decoderData.endStructure(descriptor)
		return SavingsPlanFee(bitMask0, smthing1, input, date, date2, number)

	}

	override fun serialize(encoder: Encoder, value: SavingsPlanFee) {
		val encoderData = encoder.beginStructure(descriptor)
		encoderData.encodeStringElement(descriptor, 0, value.savingsPlanOrderId)
		encoderData.encodeSerializableElement(descriptor, 1, BigMoneySerializer, value.amount)
		val kSerializerArray = SavingsPlanFee.childSerializers
		// The date slots 2 and 3 must be the same serializers deserialize reads with, or written
		// dates won't read back.
		encoderData.encodeSerializableElement(descriptor, 2, kSerializerArray[2], value.transactionDate)
		encoderData.encodeSerializableElement(descriptor, 3, kSerializerArray[3], value.valueDate)
		encoderData.encodeStringElement(descriptor, 4, value.transactionId)
		encoderData.endStructure(descriptor)
	}

	override fun c() {

	}
}

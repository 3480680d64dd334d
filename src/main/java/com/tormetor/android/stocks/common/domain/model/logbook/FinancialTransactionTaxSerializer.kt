/*
 * Maps a FinancialTransactionTax to an eight-element structure and back. serialize writes elements
 * 0 to 7 in fixed order. deserialize reads them in whatever order decodeElementIndex yields, keeps
 * each in a nullable local and ORs one bit per index into bitMask0, which goes with the values to
 * the FinancialTransactionTax constructor. String fields use the string element calls and amount
 * uses BigMoneySerializer. taxPercentage, tradeDate and settlementDate use slots 3, 4 and 5 of
 * FinancialTransactionTax.childSerializers, so those slots must stay BigDecimal, DateTime and
 * DateTime serializers.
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
import java.math.BigDecimal

object FinancialTransactionTaxSerializer : GeneratedSerializer<FinancialTransactionTax> {

	/**
	 * The element order fixes the indices, from virtualLedgerId at 0 to stockName at 7, and none
	 * of them is optional.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		"com.tormetor.android.stocks.common.domain.model.logbook.FinancialTransactionTax", this, 8).apply {
		addElement("virtualLedgerId", false)
		addElement("amount", false)
		addElement("isin", false)
		addElement("taxPercentage", false)
		addElement("tradeDate", false)
		addElement("settlementDate", false)
		addElement("transactionId", false)
		addElement("stockName", false)
	}

	/**
	 * Slots 0, 1, 2, 6 and 7 are fixed here, while slots 3 to 5 come from the model's own array,
	 * matching what deserialize and serialize use per index.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val kSerializerArray = FinancialTransactionTax.childSerializers
		return arrayOf(StringSerializer,
			BigMoneySerializer,
			StringSerializer,
			kSerializerArray[3],
			kSerializerArray[4],
			kSerializerArray[5],
			StringSerializer,
			StringSerializer)
	}

	override fun deserialize(decoder: Decoder): FinancialTransactionTax {
		val kSerializerArray = FinancialTransactionTax.childSerializers
		// Bit k stands for index k. All eight fields give 255, and a stream lacking only stockName
		// gives 127.
		var bitMask0 = 0
		val decoderData = decoder.beginStructure(descriptor)
		decoderData.z()
		var fieldItem = true
		var smthing1: String? = null
		var input: BigMoney? = null
		var smthing2: String? = null
		var number: BigDecimal? = null
		var date: DateTime? = null
		var date2: DateTime? = null
		var smthing3: String? = null
		var smthing4: String? = null
		while (fieldItem) {
			val decodeElementIndex = decoderData.decodeElementIndex(descriptor)
			when (decodeElementIndex) {
				// When DECODE_DONE arrives, the values collected so far go to the constructor,
				// with null for any index that was never seen.
				CompositeDecoder.DECODE_DONE -> fieldItem = false
				0 -> {
					smthing1 = decoderData.decodeStringElement(descriptor, 0)
					bitMask0 = bitMask0 or 1
				}
				1 -> {
					// The current amount is passed back as the old value, so a repeated index 1
					// decodes again and replaces it.
					input = decoderData.decodeSerializableElement(descriptor, 1, BigMoneySerializer, input) as BigMoney?
					bitMask0 = bitMask0 or 2
				}
				2 -> {
					smthing2 = decoderData.decodeStringElement(descriptor, 2)
					bitMask0 = bitMask0 or 4
				}
				3 -> {
					number =
						decoderData.decodeSerializableElement(descriptor,
							3, kSerializerArray[3], number) as BigDecimal?
					bitMask0 = bitMask0 or 8
				}
				4 -> {
					date = decoderData.decodeSerializableElement(descriptor, 4, kSerializerArray[4], date) as DateTime?
					bitMask0 = bitMask0 or 16
				}
				5 -> {
					date2 = decoderData.decodeSerializableElement(descriptor, 5, kSerializerArray[5], date2) as DateTime?
					bitMask0 = bitMask0 or 32
				}
				6 -> {
					smthing3 = decoderData.decodeStringElement(descriptor, 6)
					bitMask0 = bitMask0 or 64
				}
				7 -> {
					smthing4 = decoderData.decodeStringElement(descriptor, 7)
					bitMask0 = bitMask0 or 128
				}
				else -> throw UnknownFieldException(decodeElementIndex)
			}
		}
		decoderData.endStructure(descriptor)
		// After the mask, the arguments follow element order 0 to 7, so they must be reordered
		// together with the descriptor.
		return FinancialTransactionTax(bitMask0, smthing1, input, smthing2, number, date, date2, smthing3, smthing4)
	}

	override fun serialize(encoder: Encoder, value: FinancialTransactionTax) {
		val encoderData = encoder.beginStructure(descriptor)
		encoderData.encodeStringElement(descriptor, 0, value.virtualLedgerId)
		encoderData.encodeSerializableElement(descriptor, 1, BigMoneySerializer, value.amount)
		encoderData.encodeStringElement(descriptor, 2, value.isin)
		// The model's serializer array is fetched only here, after the three fields that don't
		// need it.
		val kSerializerArray = FinancialTransactionTax.childSerializers
		encoderData.encodeSerializableElement(descriptor, 3, kSerializerArray[3], value.taxPercentage)
		encoderData.encodeSerializableElement(descriptor, 4, kSerializerArray[4], value.tradeDate)
		encoderData.encodeSerializableElement(descriptor, 5, kSerializerArray[5], value.settlementDate)
		encoderData.encodeStringElement(descriptor, 6, value.transactionId)
		encoderData.encodeStringElement(descriptor, 7, value.stockName)
		encoderData.endStructure(descriptor)
	}

	override fun c() {

	}
}

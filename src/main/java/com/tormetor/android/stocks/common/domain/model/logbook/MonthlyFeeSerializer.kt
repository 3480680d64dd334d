/*
 * Writes and reads `MonthlyFee` as a structure with a single required element, `amount`, encoded
 * through BigMoneySerializer. serialize always emits index 0. deserialize loops until the decoder
 * reports it is done, records in a bitmask whether index 0 appeared, and passes that mask with the
 * possibly null amount to the MonthlyFee constructor.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import money.exchange.BigMoneySerializer

// Serializer for `MonthlyFee`.
@OptIn(InternalSerializationApi::class)
object MonthlyFeeSerializer : GeneratedSerializer<MonthlyFee> {
    override val descriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.logbook.MonthlyFee", this, 1).also {
            it.addElement("amount", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: MonthlyFee) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, BigMoneySerializer, value.amount)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MonthlyFee {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var bitMask = 0
        var amount: BigMoney ?= null
        loop@ while (true) {
            // Any index other than 0 throws UnknownFieldException; an input with no amount ends
            // the loop with bitMask 0 and amount null.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> { break@loop }
                0 -> {
                    amount = input.decodeSerializableElement(descriptor, 0, BigMoneySerializer, amount)
                    bitMask = bitMask or (1 shl 0)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return MonthlyFee(bitMask, amount)
    }

    /**
     * One entry, matching the single descriptor element at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BigMoneySerializer,
    )
}

/*
 * Converts OrderLimitRange to and from a structure of a required limitBracket, handled by
 * LimitBracketSerializer, and two nullable money bounds, upperRange and lowerRange. Decoding fills
 * local variables while the decoder yields element indices, then builds the range, and encoding
 * writes all three elements in index order. The descriptor flags every element as not optional,
 * yet decoding enforces only limitBracket.
 */
package com.tormetor.android.stocks.common.domain.model.order

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import money.exchange.BigMoneySerializer

object OrderLimitRangeSerializer : GeneratedSerializer<OrderLimitRange> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.order.OrderLimitRange",
            this, 3).apply {
            addElement("limitBracket", false)
            addElement("upperRange", false)
            addElement("lowerRange", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match element indices 0..2 in the descriptor. upperRange and lowerRange
        // go through nullable, in line with their nullable decoding and encoding below.
        return arrayOf(LimitBracketSerializer,
            BigMoneySerializer.nullable,
            BigMoneySerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): OrderLimitRange {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var shouldRead = true
        // Bits 1, 2 and 4 record limitBracket, upperRange and lowerRange; the missing-field check
        // below tests the local value instead.
        var bitMask = 0
        // All three start null, and a key that never appears leaves its value null.
        var limitBracket: LimitBracket? = null
        var upperRange: BigMoney? = null
        var lowerRange: BigMoney? = null

        // Unknown indices throw UnknownFieldException before endStructure is reached.
        while (shouldRead) {
            when (val n = input.decodeElementIndex(descriptor)) {
                -1 -> shouldRead = false
                0 -> {
                    limitBracket = input.decodeSerializableElement(descriptor, 0, LimitBracketSerializer, limitBracket)
                    bitMask = bitMask or 1
                }
                1 -> {
                    // Accepts an explicit null as well as a money value, unlike the limitBracket
                    // element.
                    upperRange = input.decodeNullableSerializableElement(descriptor, 1, BigMoneySerializer, upperRange)
                    bitMask = bitMask or 2
                }
                2 -> {
                    lowerRange = input.decodeNullableSerializableElement(descriptor, 2, BigMoneySerializer, lowerRange)
                    bitMask = bitMask or 4
                }
                else -> throw UnknownFieldException(n)
            }
        }
        input.endStructure(descriptor)
        // Only a missing limitBracket throws; for input holding just limitBracket and upperRange,
        // lowerRange becomes null and the range is still built.
        return OrderLimitRange(
            limitBracket ?: throw SerializationException("Field 'limitBracket' is required but it was missing"),
            upperRange,
            lowerRange
        )
    }

    override fun serialize(encoder: Encoder, value: OrderLimitRange) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, LimitBracketSerializer, value.limitBracket)
        // Each bound takes the nullable path, so both reach the encoder even when null.
        output.encodeNullableSerializableElement(descriptor, 1, BigMoneySerializer, value.upperRange)
        output.encodeNullableSerializableElement(descriptor, 2, BigMoneySerializer, value.lowerRange)
        output.endStructure(descriptor)
    }
}

/*
 * Converts PartialExecution to and from a ten-element structure describing one execution. The id
 * and venue are strings, quantity and times use serializers taken from
 * PartialExecution.serializers, and money amounts and the exchange rate go through
 * BigMoneySerializer and FxRateSerializer. Elements 0 to 6 are written on every call, and 5 and 6
 * may be null. Elements 7 to 9 are optional and written only when non-null or when the encoder
 * wants defaults. deserialize fills nullable locals by index, then passes them with a mask of the
 * read indices to a PartialExecution constructor that takes the mask first.
 */
package com.tormetor.android.stocks.common.domain.model.order

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.FxRate
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import money.exchange.BigMoneySerializer
import money.exchange.FxRateSerializer
import org.joda.time.DateTime
import java.math.BigDecimal

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object PartialExecutionSerializer : GeneratedSerializer<PartialExecution> {
    /**
     * The second argument of addElement says whether an element may be left out. Only fxRate,
     * taxAmount and lastPrice (indices 7 to 9) may be.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.order.PartialExecution", this, 10).apply {
        addElement("id", false)
        addElement("partialQuantity", false)
        addElement("executionTime", false)
        addElement("executionVenue", false)
        addElement("tradeValue", false)
        addElement("tradeValueInUserCurrency", false)
        addElement("settlementDate", false)
        addElement("fxRate", true)
        addElement("taxAmount", true)
        addElement("lastPrice", true)
    }

    /**
     * Entries follow descriptor order, and every element that can hold null (indices 5 to 9) gets
     * a nullable wrapper. Indices 1, 2 and 6 reuse the PartialExecution.serializers entries at the
     * same index. Index 6 is first cast to KSerializer<DateTime> so the nullable wrapper can be
     * applied.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
            String.serializer(), PartialExecution.serializers[1], PartialExecution.serializers[2],
            String.serializer(), BigMoneySerializer, BigMoneySerializer.nullable, (PartialExecution.serializers[6] as KSerializer<DateTime>).nullable,
            FxRateSerializer.nullable, BigMoneySerializer.nullable, BigMoneySerializer.nullable)

    override fun serialize(encoder: Encoder, value: PartialExecution) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        val serializers = PartialExecution.serializers
        output.encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<BigDecimal>, value.partialQuantity)
        output.encodeSerializableElement(descriptor, 2, serializers[2] as KSerializer<DateTime>, value.executionTime)
        output.encodeStringElement(descriptor, 3, value.executionVenue)
        output.encodeSerializableElement(descriptor, 4, BigMoneySerializer, value.tradeValue)
        // Indices 5 and 6 are not optional, so they are written even when null, for example as
        // explicit null values in JSON.
        output.encodeNullableSerializableElement(descriptor, 5, BigMoneySerializer, value.tradeValueInUserCurrency)
        output.encodeNullableSerializableElement(descriptor, 6, serializers[6] as KSerializer<DateTime>, value.settlementDate)
        // Optional elements 7 to 9 are dropped when null unless the encoder asks for defaults.
        // With default JSON settings, an execution without an fxRate produces no "fxRate" key.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.fxRate !== null) output.encodeNullableSerializableElement(descriptor, 7, FxRateSerializer, value.fxRate)
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.taxAmount !== null) output.encodeNullableSerializableElement(descriptor, 8, BigMoneySerializer, value.taxAmount)
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.lastPrice !== null) output.encodeNullableSerializableElement(descriptor, 9, BigMoneySerializer, value.lastPrice)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PartialExecution = decoder.decodeStructure(descriptor) {
        // Read once so every branch below takes its serializer from the same array.
        val serializers = PartialExecution.serializers
        decodeSequentially()

        var id: String? = null
        var partialQuantity: BigDecimal? = null
        var executionTime: DateTime? = null
        var executionVenue: String? = null
        var tradeValue: BigMoney? = null
        var tradeValueInUserCurrency: BigMoney? = null
        var settlementDate: DateTime? = null
        var fxRate: FxRate? = null
        var taxAmount: BigMoney? = null
        var lastPrice: BigMoney? = null

        var flag = true
        var bitField = 0

        // Input order does not matter because each element is matched by its index. An index above
        // 9 throws UnknownFieldException.
        while (flag) {
            when (val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> flag = false
                0 -> {
                    id = decodeStringElement(descriptor, 0)
                    bitField = bitField or 0x00000001
                }
                1 -> {
                    partialQuantity = decodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<BigDecimal>, partialQuantity)
                    bitField = bitField or 0x00000002
                }
                2 -> {
                    executionTime = decodeSerializableElement(descriptor, 2, serializers[2] as KSerializer<DateTime>, executionTime)
                    bitField = bitField or 0x00000004
                }
                3 -> {
                    executionVenue = decodeStringElement(descriptor, 3)
                    bitField = bitField or 0x00000008
                }
                4 -> {
                    tradeValue = decodeSerializableElement<BigMoney>(descriptor, 4, BigMoneySerializer, tradeValue)
                    bitField = bitField or 0x00000010
                }
                5 -> {
                    // The nullable decode accepts an explicit null, and the bit is set even then.
                    // The mask therefore tells an explicit null apart from an absent key.
                    tradeValueInUserCurrency = decodeNullableSerializableElement<BigMoney>(descriptor, 5, BigMoneySerializer, tradeValueInUserCurrency)
                    bitField = bitField or 0x00000020
                }
                6 -> {
                    settlementDate = decodeNullableSerializableElement<DateTime>(descriptor, 6, serializers[6] as KSerializer<DateTime>, settlementDate)
                    bitField = bitField or 0x00000040
                }
                7 -> {
                    fxRate = decodeNullableSerializableElement<FxRate>(descriptor, 7, FxRateSerializer, fxRate)
                    bitField = bitField or 0x00000080
                }
                8 -> {
                    taxAmount = decodeNullableSerializableElement<BigMoney>(descriptor, 8, BigMoneySerializer, taxAmount)
                    bitField = bitField or 0x00000100
                }
                9 -> {
                    lastPrice = decodeNullableSerializableElement<BigMoney>(descriptor, 9, BigMoneySerializer, lastPrice)
                    bitField = bitField or 0x00000200
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Mask example: the seven required elements plus taxAmount give 0x7F | 0x100 = 0x17F; with
        // every element present the mask is 0x3FF.
        return@decodeStructure PartialExecution(bitField, id, partialQuantity, executionTime,
            executionVenue, tradeValue, tradeValueInUserCurrency, settlementDate, fxRate,
            taxAmount, lastPrice)
    }
}

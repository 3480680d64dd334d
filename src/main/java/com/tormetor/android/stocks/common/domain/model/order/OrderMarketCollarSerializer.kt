/*
 * Converts OrderMarketCollar to and from a three-element structure: an orderLimit Bracket, then
 * nullable upperRange and lowerRange BigMoney amounts. The Bracket serializer comes from
 * OrderMarketCollar.childSerializers at index 0, while both ranges go through BigMoneySerializer
 * wrapped to accept null. Encoding writes all three elements every time, nulls included. Decoding
 * insists that all three keys are present, so a range can be null but not absent.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package com.tormetor.android.stocks.common.domain.model.order

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import money.exchange.BigMoneySerializer

object OrderMarketCollarSerializer : GeneratedSerializer<OrderMarketCollar> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.order.OrderMarketCollar", this, 3).apply {
            addElement("orderLimit", false)
            addElement("upperRange", false)
            addElement("lowerRange", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        OrderMarketCollar.childSerializers.run { arrayOf(get(0), BigMoneySerializer.nullable, BigMoneySerializer.nullable) }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OrderMarketCollar = decoder.beginStructure(descriptor).run {
        val serializers = OrderMarketCollar.childSerializers
        var orderLimit: Bracket? = null
        var upperRange: BigMoney? = null
        var lowerRange: BigMoney? = null
        // Mask bits are 0x1 for orderLimit, 0x2 for upperRange and 0x4 for lowerRange. Input with
        // orderLimit and upperRange but no lowerRange key gives 0x3, and 0x3 and 0x7 is 0x3, so
        // decoding throws; an explicit null lowerRange still sets 0x4 and passes.
        var seen = 0

        while (true) {
            when (val elementIndex = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    orderLimit = decodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<Bracket>, orderLimit)
                    seen = seen or 0x1
                }
                1 -> {
                    upperRange = decodeNullableSerializableElement(descriptor, 1, BigMoneySerializer, upperRange)
                    seen = seen or 0x2
                }
                2 -> {
                    lowerRange = decodeNullableSerializableElement(descriptor, 2, BigMoneySerializer, lowerRange)
                    seen = seen or 0x4
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        endStructure(descriptor)

        // all elements are required, even the nullable ranges
        if (0x7 != (seen and 0x7)) throwMissingFieldException(seen, 0x7, descriptor)
        // Only orderLimit is asserted non-null; either range may be null here.
        OrderMarketCollar(orderLimit!!, upperRange, lowerRange)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: OrderMarketCollar) {
        encoder.beginStructure(descriptor).run {
            val serializers = OrderMarketCollar.childSerializers
            encodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<Bracket>, value.orderLimit)
            encodeNullableSerializableElement(descriptor, 1, BigMoneySerializer, value.upperRange)
            encodeNullableSerializableElement(descriptor, 2, BigMoneySerializer, value.lowerRange)
            endStructure(descriptor)
        }
    }
}

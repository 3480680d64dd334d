/*
 * Serializes OrderRequest as an eight-element structure in constructor order: type, direction,
 * isin, securityType, price, feeEstimate, quantity and cashAmount. The type, direction,
 * securityType and contextual quantity elements use the serializers in OrderRequest.serializers by
 * index. isin uses plain string calls, and the money fields use BigMoneySerializer directly.
 * Price, quantity and cashAmount are optional: encoding skips them when null unless the format
 * asks for defaults, and decoding leaves them null when absent. The other five must be present in
 * the input, even securityType and feeEstimate, which may be null.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package com.tormetor.android.stocks.common.domain.model.order

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import money.exchange.BigMoneySerializer
import java.math.BigDecimal

object OrderRequestSerializer : GeneratedSerializer<OrderRequest> {
    /**
     * The boolean on each element marks it optional. It must agree with the constructor's null
     * defaults and with the skip logic in serialize, and here it is true only for price, quantity
     * and cashAmount.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.order.OrderRequest", this, 8).apply {
        addElement("type", false)
        addElement("direction", false)
        addElement("isin", false)
        addElement("securityType", false)
        addElement("price", true)
        addElement("feeEstimate", false)
        addElement("quantity", true)
        addElement("cashAmount", true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = OrderRequest.serializers.run {
        arrayOf(
            get(0)!!,
            get(1)!!,
            String.serializer(),
            (get(3) as KSerializer<SecurityType>).nullable,
            BigMoneySerializer.nullable,
            BigMoneySerializer.nullable,
            (get(6) as KSerializer<BigDecimal>).nullable,
            BigMoneySerializer.nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OrderRequest = decoder.beginStructure(descriptor).run {
        val serializers = OrderRequest.serializers
        var type: TradingType? = null
        var direction: OrderDirection? = null
        var isin: String? = null
        var securityType: SecurityType? = null
        var price: BigMoney? = null
        var feeEstimate: BigMoney? = null
        var quantity: BigDecimal? = null
        var cashAmount: BigMoney? = null
        // One bit per element in index order, from 0x1 for type up to 0x80 for cashAmount.
        var seen = 0

        loop@while (true) {
            when (val elementIndex = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    type = decodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<TradingType>, type)
                    seen = seen or 0x1
                }
                1 -> {
                    direction = decodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<OrderDirection>, direction)
                    seen = seen or 0x2
                }
                2 -> {
                    isin = decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    securityType = decodeNullableSerializableElement(descriptor, 3, serializers[3] as KSerializer<SecurityType>, securityType)
                    seen = seen or 0x8
                }
                4 -> {
                    price = decodeNullableSerializableElement(descriptor, 4, BigMoneySerializer, price)
                    seen = seen or 0x10
                }
                5 -> {
                    feeEstimate = decodeNullableSerializableElement(descriptor, 5, BigMoneySerializer, feeEstimate)
                    seen = seen or 0x20
                }
                6 -> {
                    // Quantity goes through the contextual BigDecimal serializer, so decoding
                    // needs a BigDecimal serializer registered in the format's module.
                    quantity = decodeNullableSerializableElement(descriptor, 6, serializers[6] as KSerializer<BigDecimal>, quantity)
                    seen = seen or 0x40
                }
                7 -> {
                    cashAmount = decodeNullableSerializableElement(descriptor, 7, BigMoneySerializer, cashAmount)
                    seen = seen or 0x80
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // The required mask 0x2f is 0x1+0x2+0x4+0x8+0x20, leaving out price (0x10), quantity
        // (0x40) and cashAmount (0x80). Input missing only feeEstimate yields 0xdf, and 0xdf and
        // 0x2f is 0x0f, so the check below throws.
        endStructure(descriptor)

        // type, direction, isin, securityType and feeEstimate are required
        if (0x2f != (seen and 0x2f)) throwMissingFieldException(seen, 0x2f, descriptor)
        // An optional field that is still null here means its key was absent or explicitly null;
        // both cases give the same object.
        OrderRequest(type!!, direction!!, isin!!, securityType, price, feeEstimate, quantity, cashAmount)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: OrderRequest) {
        encoder.beginStructure(descriptor).run {
            val serializers = OrderRequest.serializers
            encodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<TradingType>, value.type)
            encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<OrderDirection>, value.direction)
            encodeStringElement(descriptor, 2, value.isin)
            encodeNullableSerializableElement(descriptor, 3, serializers[3] as KSerializer<SecurityType>, value.securityType)
            // shouldEncodeElementDefault reports whether the format wants default values written,
            // for example a Json with encodeDefaults; otherwise a null price, equal to its
            // default, is left out.
            if (shouldEncodeElementDefault(descriptor, 4) || value.price != null) {
                encodeNullableSerializableElement(descriptor, 4, BigMoneySerializer, value.price)
            }
            // feeEstimate has no default, so it is written even when null, which keeps decoding of
            // this output from failing the required-field check.
            encodeNullableSerializableElement(descriptor, 5, BigMoneySerializer, value.feeEstimate)
            if (shouldEncodeElementDefault(descriptor, 6) || value.quantity != null) {
                encodeNullableSerializableElement(descriptor, 6, serializers[6] as KSerializer<BigDecimal>, value.quantity)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.cashAmount != null) {
                encodeNullableSerializableElement(descriptor, 7, BigMoneySerializer, value.cashAmount)
            }
            endStructure(descriptor)
        }
    }
}

/*
 * Converts Order to and from a nineteen-element structure in any kotlinx.serialization format.
 * serialize writes the elements in descriptor order: id and isin as plain strings, isCancellable
 * as a boolean, money amounts through BigMoneySerializer and the remaining types through the
 * class's child serializers. tobEstimate and assetType are left out when null unless the format
 * asks for defaults. deserialize reads elements in any order into untyped locals, marks each
 * element it reads in a bit mask and passes the mask and the values to the constructor. The
 * descriptor, the index in each encode and decode call and childSerializers must stay aligned one
 * to one.
 */
package com.tormetor.android.stocks.common.domain.model.order

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.security.AssetType
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import org.joda.time.DateTime
import money.exchange.BigMoneySerializer
import java.math.BigDecimal

object OrderSerializer : GeneratedSerializer<Order> {

    /**
     * Only tobEstimate (15) and assetType (17) are declared optional; every other element is
     * marked required in the descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.order.Order", this, 19).apply {
        addElement("id", false)
        addElement("type", false)
        addElement("direction", false)
        addElement("isin", false)
        addElement("quantity", false)
        addElement("price", false)
        addElement("feeEstimate", false)
        addElement("createdDate", false)
        addElement("orderState", false)
        addElement("partialExecutions", false)
        addElement("expireDate", false)
        addElement("orderNumber", false)
        addElement("executionWindows", false)
        addElement("isCancellable", false)
        addElement("taxEstimate", false)
        addElement("tobEstimate", true)
        addElement("securityType", false)
        addElement("assetType", true)
        addElement("cashAmount", false)
    }

    override fun serialize(encoder: Encoder, value: Order) {
        val output = encoder.beginStructure(descriptor)
        // id, isin and isCancellable are written with the primitive string and boolean calls, so
        // these three have no nullable form and no child serializer lookup.
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeSerializableElement(descriptor, 1, Order.childSerializers[1], value.type)
        output.encodeSerializableElement(descriptor, 2, Order.childSerializers[2], value.direction)
        output.encodeStringElement(descriptor, 3, value.isin)
        // quantity and price may be null but are still always written, unlike tobEstimate and
        // assetType below.
        output.encodeNullableSerializableElement(descriptor, 4, Order.childSerializers[4], value.quantity)
        output.encodeNullableSerializableElement(descriptor, 5, BigMoneySerializer, value.price)
        // feeEstimate is written as a non-null amount, while taxEstimate, tobEstimate and
        // cashAmount use the nullable call with the same BigMoneySerializer.
        output.encodeSerializableElement(descriptor, 6, BigMoneySerializer, value.feeEstimate)
        output.encodeSerializableElement(descriptor, 7, Order.childSerializers[7], value.createdDate)
        output.encodeNullableSerializableElement(descriptor, 8, Order.childSerializers[8], value.orderState)
        output.encodeNullableSerializableElement(descriptor, 9, Order.childSerializers[9], value.partialExecutions)
        output.encodeNullableSerializableElement(descriptor, 10, Order.childSerializers[10], value.expireDate)
        output.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.orderNumber)
        output.encodeSerializableElement(descriptor, 12, Order.childSerializers[12], value.executionWindows)
        output.encodeBooleanElement(descriptor, 13, value.isCancellable)
        output.encodeNullableSerializableElement(descriptor, 14, BigMoneySerializer, value.taxEstimate)
        // With a null tobEstimate and a format that does not encode defaults, the element is
        // absent from the output; reading that output back leaves tobEstimate null and bit 32768
        // clear.
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.tobEstimate != null) output.encodeNullableSerializableElement(descriptor, 15, BigMoneySerializer, value.tobEstimate)
        output.encodeNullableSerializableElement(descriptor, 16, Order.childSerializers[16], value.securityType)
        // assetType follows the same rule as index 15: a null value is omitted unless
        // shouldEncodeElementDefault returns true.
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.assetType != null) output.encodeNullableSerializableElement(descriptor, 17, Order.childSerializers[17], value.assetType)
        output.encodeNullableSerializableElement(descriptor, 18, BigMoneySerializer, value.cashAmount)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Order {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        // The locals are declared in no particular order; only the index in each branch ties a
        // value to its element.
        var type: Any? = null
        var direction: Any? = null
        var isin: Any? = null
        var quantity: Any? = null
        var price: Any? = null
        var partialExecutions: Any? = null
        var expireDate: Any? = null
        var feeEstimate: Any? = null
        var createdDate: Any? = null
        var securityType: Any? = null
        var orderState: Any? = null
        var orderNumber: Any? = null
        var executionWindows: Any? = null
        // isCancellable starts as false, so input without element 13 yields false rather than
        // null.
        var isCancellable = false
        var tobEstimate: Any? = null
        var assetType: Any? = null
        var cashAmount: Any? = null
        var taxEstimate: Any? = null
        // Bit i is set by the branch for element i, for example 1 for id, 8192 for isCancellable
        // and 262144 for cashAmount; reading all nineteen gives 524287.
        var seen = 0
        var id: String? = null
        var reading = true
        while (reading) {
            // -1 ends the loop; 0..18 are the elements above, and any other index throws
            // UnknownFieldException.
            val index: Int = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    // Strings are decoded directly with no previous value, so a repeated id or
                    // isin simply replaces the earlier one.
                    id = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The other branches pass the value read so far as the previous value for the
                    // same element.
                    type = input.decodeSerializableElement(descriptor, 1, Order.childSerializers[1], type)
                    seen = seen or 2
                }
                2 -> {
                    direction = input.decodeSerializableElement(descriptor, 2, Order.childSerializers[2], direction)
                    seen = seen or 4
                }
                3 -> {
                    isin = input.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    quantity = input.decodeNullableSerializableElement(descriptor, 4, Order.childSerializers[4], quantity)
                    seen = seen or 16
                }
                5 -> {
                    price = input.decodeNullableSerializableElement(descriptor, 5, BigMoneySerializer, price)
                    seen = seen or 32
                }
                6 -> {
                    feeEstimate = input.decodeSerializableElement(descriptor, 6, BigMoneySerializer, feeEstimate)
                    seen = seen or 64
                }
                7 -> {
                    createdDate = input.decodeSerializableElement(descriptor, 7, Order.childSerializers[7], createdDate)
                    seen = seen or 128
                }
                8 -> {
                    orderState = input.decodeNullableSerializableElement(descriptor, 8, Order.childSerializers[8], orderState)
                    seen = seen or 256
                }
                9 -> {
                    partialExecutions = input.decodeNullableSerializableElement(descriptor, 9, Order.childSerializers[9], partialExecutions)
                    seen = seen or 512
                }
                10 -> {
                    expireDate = input.decodeNullableSerializableElement(descriptor, 10, Order.childSerializers[10], expireDate)
                    seen = seen or 1024
                }
                11 -> {
                    // orderNumber is decoded with the nullable string serializer, whereas id and
                    // isin use the primitive string call and cannot be null on input.
                    orderNumber = input.decodeNullableSerializableElement(descriptor, 11, StringSerializer, orderNumber)
                    seen = seen or 2048
                }
                12 -> {
                    executionWindows = input.decodeSerializableElement(descriptor, 12, Order.childSerializers[12], executionWindows)
                    seen = seen or 4096
                }
                13 -> {
                    isCancellable = input.decodeBooleanElement(descriptor, 13)
                    seen = seen or 8192
                }
                14 -> {
                    taxEstimate = input.decodeNullableSerializableElement(descriptor, 14, BigMoneySerializer, taxEstimate)
                    seen = seen or 16384
                }
                15 -> {
                    tobEstimate = input.decodeNullableSerializableElement(descriptor, 15, BigMoneySerializer, tobEstimate)
                    seen = seen or 32768
                }
                16 -> {
                    securityType = input.decodeNullableSerializableElement(descriptor, 16, Order.childSerializers[16], securityType)
                    seen = seen or 65536
                }
                17 -> {
                    assetType = input.decodeNullableSerializableElement(descriptor, 17, Order.childSerializers[17], assetType)
                    seen = seen or 131072
                }
                18 -> {
                    cashAmount = input.decodeNullableSerializableElement(descriptor, 18, BigMoneySerializer, cashAmount)
                    seen = seen or 262144
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The mask is not checked here. It reaches the constructor with the values, and absent
        // elements arrive as null or, for isCancellable, as false. The two lists are cast only to
        // List<*>, so their element type is not checked at this point.
        return Order(seen, id, type as OrderDisplayType?, direction as OrderDirection?, isin as String?, quantity as BigDecimal?, price as BigMoney?, feeEstimate as BigMoney?, createdDate as DateTime?, orderState as OrderState?, partialExecutions as List<*>?, expireDate as DateTime?, orderNumber as String?, executionWindows as List<*>?, isCancellable, taxEstimate as BigMoney?, tobEstimate as BigMoney?, securityType as SecurityType?, assetType as AssetType?, cashAmount as BigMoney?)
    }

    /**
     * Position i must hold the serializer of element i. The entries passed through nullable are
     * exactly the elements written with encodeNullableSerializableElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, Order.childSerializers[1], Order.childSerializers[2], StringSerializer, Order.childSerializers[4].nullable, BigMoneySerializer.nullable, BigMoneySerializer, Order.childSerializers[7], Order.childSerializers[8].nullable, Order.childSerializers[9].nullable, Order.childSerializers[10].nullable, StringSerializer.nullable, Order.childSerializers[12], BooleanSerializer, BigMoneySerializer.nullable, BigMoneySerializer.nullable, Order.childSerializers[16].nullable, Order.childSerializers[17].nullable, BigMoneySerializer.nullable)
    }
}

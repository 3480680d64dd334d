/*
 * Converts OrderConfiguration to and from a ten-element structure in any kotlinx.serialization
 * format. serialize always writes every element in descriptor order. It uses the shared money and
 * forex serializers for amounts and quotes, and the class's own child serializers for the rest;
 * only availableQuantity and tobRate are written as nullable. deserialize accepts the elements in
 * any order and keeps each in an untyped local. It tracks which elements were read in a bit mask
 * and hands both the mask and the values to the constructor. The element indices in the
 * descriptor, in both methods and in childSerializers must agree, because the format resolves
 * names and serializers by index.
 */
package com.tormetor.android.stocks.common.domain.model.order

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.ForexQuote
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import money.exchange.BigMoneySerializer
import money.exchange.ForexQuoteSerializer
import java.math.BigDecimal

object OrderConfigurationSerializer : GeneratedSerializer<OrderConfiguration> {

    /**
     * Every element is marked non-optional, so a format that consults the descriptor treats all
     * ten as required; the serial name is the full class name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.order.OrderConfiguration", this, 10).apply {
        addElement("availableCash", false)
        addElement("availableQuantity", false)
        addElement("bid", false)
        addElement("offer", false)
        addElement("clientOrderTypes", false)
        addElement("forexQuote", false)
        addElement("valueLimit", false)
        addElement("taxRate", false)
        addElement("tobRate", false)
        addElement("shareLimit", false)
    }

    override fun serialize(encoder: Encoder, value: OrderConfiguration) {
        val output = encoder.beginStructure(descriptor)
        // Amounts at indices 0, 2, 3 and 6 all go through BigMoneySerializer, so their encoded
        // form follows that one serializer.
        output.encodeSerializableElement(descriptor, 0, BigMoneySerializer, value.availableCash)
        // availableQuantity may be null, and the nullable call lets a null be written for this
        // element instead of failing.
        output.encodeNullableSerializableElement(descriptor, 1, OrderConfiguration.childSerializers[1], value.availableQuantity)
        output.encodeSerializableElement(descriptor, 2, BigMoneySerializer, value.bid)
        output.encodeSerializableElement(descriptor, 3, BigMoneySerializer, value.offer)
        output.encodeSerializableElement(descriptor, 4, OrderConfiguration.childSerializers[4], value.clientOrderTypes)
        // The forex quote uses ForexQuoteSerializer directly and is never null here.
        output.encodeSerializableElement(descriptor, 5, ForexQuoteSerializer, value.forexQuote)
        output.encodeSerializableElement(descriptor, 6, BigMoneySerializer, value.valueLimit)
        output.encodeSerializableElement(descriptor, 7, OrderConfiguration.childSerializers[7], value.taxRate)
        // tobRate is the second nullable element; the order of writes keeps indices 0..9
        // ascending, matching the descriptor.
        output.encodeNullableSerializableElement(descriptor, 8, OrderConfiguration.childSerializers[8], value.tobRate)
        output.encodeSerializableElement(descriptor, 9, OrderConfiguration.childSerializers[9], value.shareLimit)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OrderConfiguration {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var availableCash: Any? = null
        var availableQuantity: Any? = null
        var bid: Any? = null
        var offer: Any? = null
        var clientOrderTypes: Any? = null
        var forexQuote: Any? = null
        var valueLimit: Any? = null
        var taxRate: Any? = null
        var tobRate: Any? = null
        var shareLimit: Any? = null
        // Bit i records element i, so a structure carrying all ten gives 1023, and one missing
        // only taxRate gives 1023 - 128 = 895.
        var seen = 0
        var reading = true
        while (reading) {
            // -1 signals the end of the structure; indices 0..9 map to the elements declared
            // above, and anything else throws UnknownFieldException.
            val index: Int = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    // Each branch passes the value already held for its element, so a repeated key
                    // is decoded with the earlier result as its previous value while the bit stays
                    // set.
                    availableCash = input.decodeSerializableElement(descriptor, 0, BigMoneySerializer, availableCash)
                    seen = seen or 1
                }
                1 -> {
                    availableQuantity = input.decodeNullableSerializableElement(descriptor, 1, OrderConfiguration.childSerializers[1], availableQuantity)
                    seen = seen or 2
                }
                2 -> {
                    bid = input.decodeSerializableElement(descriptor, 2, BigMoneySerializer, bid)
                    seen = seen or 4
                }
                3 -> {
                    offer = input.decodeSerializableElement(descriptor, 3, BigMoneySerializer, offer)
                    seen = seen or 8
                }
                4 -> {
                    clientOrderTypes = input.decodeSerializableElement(descriptor, 4, OrderConfiguration.childSerializers[4], clientOrderTypes)
                    seen = seen or 16
                }
                5 -> {
                    forexQuote = input.decodeSerializableElement(descriptor, 5, ForexQuoteSerializer, forexQuote)
                    seen = seen or 32
                }
                6 -> {
                    valueLimit = input.decodeSerializableElement(descriptor, 6, BigMoneySerializer, valueLimit)
                    seen = seen or 64
                }
                7 -> {
                    taxRate = input.decodeSerializableElement(descriptor, 7, OrderConfiguration.childSerializers[7], taxRate)
                    seen = seen or 128
                }
                8 -> {
                    // tobRate and availableQuantity are read with the nullable variant, so an
                    // explicit null in the input is accepted for these two.
                    tobRate = input.decodeNullableSerializableElement(descriptor, 8, OrderConfiguration.childSerializers[8], tobRate)
                    seen = seen or 256
                }
                9 -> {
                    shareLimit = input.decodeSerializableElement(descriptor, 9, OrderConfiguration.childSerializers[9], shareLimit)
                    seen = seen or 512
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // This method does not check the mask itself; it passes the mask to the constructor
        // together with the values, and an element that was never read is passed as null.
        return OrderConfiguration(seen, (availableCash as BigMoney?), (availableQuantity as BigDecimal?), (bid as BigMoney?), (offer as BigMoney?), clientOrderTypes as List<ClientOrderType>?, (forexQuote as ForexQuote?), (valueLimit as BigMoney?), taxRate as BigDecimal?, (tobRate as BigDecimal?), shareLimit as BigDecimal?)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Position i pairs with element i. The nullable entries sit at indices 1 and 8, the two
        // elements encoded as nullable.
        return arrayOf(BigMoneySerializer, OrderConfiguration.childSerializers[1].nullable, BigMoneySerializer, BigMoneySerializer, OrderConfiguration.childSerializers[4], ForexQuoteSerializer, BigMoneySerializer, OrderConfiguration.childSerializers[7], OrderConfiguration.childSerializers[8].nullable, OrderConfiguration.childSerializers[9])
    }

}

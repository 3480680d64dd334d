/*
 * Converts TickSizeRegime, a price paired with a tick size, to and from a two-element structure in
 * any kotlinx.serialization format. serialize always writes price through BigMoneySerializer and
 * tickSize through the class's child serializer. deserialize reads the two elements in either
 * order and builds the value directly from them.
 */
package com.tormetor.android.stocks.common.domain.model.order

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import money.exchange.BigMoneySerializer
import java.math.BigDecimal

object TickSizeRegimeSerializer : GeneratedSerializer<TickSizeRegime> {

    /**
     * Both elements are marked required, and in every method below index 0 is price and index 1 is
     * tickSize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.order.TickSizeRegime", this, 2).apply {
        addElement("price", false)
        addElement("tickSize", false)
    }

    override fun serialize(encoder: Encoder, value: TickSizeRegime) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, BigMoneySerializer, value.price)
        output.encodeSerializableElement(descriptor, 1, TickSizeRegime.childSerializers[1], value.tickSize)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TickSizeRegime {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var price: Any? = null
        var tickSize: Any? = null
        var seen = 0
        var reading = true
        while (reading) {
            val index: Int = input.decodeElementIndex(descriptor)
            // -1 ends the loop, and any index other than 0 or 1 throws UnknownFieldException.
            when (index) {
                -1 -> reading = false
                0 -> {
                    price = input.decodeSerializableElement(descriptor, 0, BigMoneySerializer, price)
                    seen = seen or 1
                }
                1 -> {
                    tickSize = input.decodeSerializableElement(descriptor, 1, TickSizeRegime.childSerializers[1], tickSize)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // If either element was never read, its local is still null and the non-null cast below
        // throws, so a missing price or tickSize makes decoding fail rather than yield a partial
        // value. Unlike the other serializers here, no mask is passed to this constructor.
        input.endStructure(descriptor)
        // Both elements are required, so they are passed to the constructor as non-null
        // values.
        return TickSizeRegime((price as BigMoney), (tickSize as BigDecimal))
    }

    /**
     * Entries follow the descriptor order, price then tickSize, and neither is wrapped in nullable
     * because both are written with the non-null call.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BigMoneySerializer, TickSizeRegime.childSerializers[1])
    }

}

/*
 * Hand-written counterpart of the plugin serializer for SecurityOrder. Decoding reads elements by
 * index into local slots and checks that order and stockName arrived. Encoding writes the elements
 * back in index order and leaves forexQuote out when it is null. The order and the quote go
 * through OrderSerializer and ForexQuoteSerializer.
 */
package com.tormetor.android.stocks.common.domain.model.order

import com.tormetor.android.stocks.common.domain.model.money.ForexQuote
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonNames
import money.exchange.ForexQuoteSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SecurityOrderSerializer
    : GeneratedSerializer<SecurityOrder> {

    override val descriptor = PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.common.domain.model.order.SecurityOrder",
        SecurityOrderSerializer,
        3,
    ).apply {
        addElement("order", false)
        addElement("stockName", false)
        // pushAnnotation attaches to the element added last, so JsonNames gives stockName the
        // alternative JSON key securityName when decoding.
        pushAnnotation(JsonNames("securityName"))
        addElement("forexQuote", true)
    }

    override fun deserialize(decoder: Decoder): SecurityOrder {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)

        composite.decodeSequentially()
        var orderDescriptor: Order? = null
        var stockNameDescriptor: String? = null
        var forexQuoteDescriptor: ForexQuote? = null
        // Bits 1, 2 and 4 record order, stockName and forexQuote; a missing forexQuote leaves its
        // slot null, which is a valid result.
        var seen = 0
        loop@ while (true) {
            val i = composite.decodeElementIndex(desc)
            when(i) {
                -1 -> break@loop
                0 -> {
                    orderDescriptor = composite.decodeSerializableElement(desc, 0, OrderSerializer, orderDescriptor)
                    seen = seen or 1
                }
                1 -> {
                    // A repeated stockName key simply overwrites the earlier string.
                    stockNameDescriptor = composite.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    forexQuoteDescriptor =
                        composite.decodeNullableSerializableElement(desc, 2, ForexQuoteSerializer, forexQuoteDescriptor)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(desc)

        // order and stockName are required
        if ((seen and 3) != 3) {
            // For example, input with only stockName gives seen 2; 2 and 3 is 2, not 3, so this
            // throws and names the missing order element.
            throwMissingFieldException(seen, 3, desc)
        }

        return SecurityOrder(orderDescriptor!!, stockNameDescriptor!!, forexQuoteDescriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order of this array must match descriptor indexes 0 to 2; the quote serializer is
        // wrapped as nullable to match the nullable property.
        val fields = arrayOf<KSerializer<*>>(OrderSerializer, String.serializer(), ForexQuoteSerializer.nullable)
        return fields
    }

    override fun serialize(encoder: Encoder, value: SecurityOrder) {
        val desc = this.descriptor
        val composite = encoder.beginStructure(desc)

        composite.encodeSerializableElement(desc, 0, OrderSerializer, value.order)
        composite.encodeStringElement(desc, 1, value.stockName)
        // The quote is written when it is non-null, and also when it is null if the encoder asks
        // for default-valued elements, in which case an explicit null is encoded.
        val isSourceIgnored = composite.shouldEncodeElementDefault(desc, 2)
        if (isSourceIgnored || value.forexQuote != null) {
            composite.encodeNullableSerializableElement(desc, 2, ForexQuoteSerializer, value.forexQuote)
        }
        composite.endStructure(desc)

    }

}

/*
 * Converts MarketFractionalQuantityContent to and from a four-element structure named
 * "MARKET_FRACTIONAL_QUANTITY". The descriptor, childSerializers, serialize and deserialize all
 * use the same index mapping: 0 tradingType, 1 fee, 2 collar, 3 fractionalRules. The first three
 * elements reuse serializers from MarketFractionalQuantityContent.childSerializers, and the fourth
 * uses FractionalRulesSerializer. Deserialize accepts elements in any order, records each one it
 * sees in a bit mask, and checks that the required ones are present before building the object.
 */
package com.tormetor.android.stocks.common.domain.model.order

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonClassDiscriminator

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MarketFractionalQuantityContentSerializer : GeneratedSerializer<MarketFractionalQuantityContent> {
    /**
     * Only collar (index 2) is marked optional, which matches deserialize falling back to an empty
     * list. Adding JsonClassDiscriminator names "tradingType" as the discriminator key that Json
     * uses for polymorphic encoding.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("MARKET_FRACTIONAL_QUANTITY", this, 4).apply {
            addElement("tradingType", false)
            addElement("fee", false)
            addElement("collar", true)
            addElement("fractionalRules", false)
            pushClassAnnotation(JsonClassDiscriminator("tradingType"))
        }

    /**
     * The array position must equal the descriptor index. Position 3 substitutes
     * FractionalRulesSerializer for the parent's entry at that slot.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val parentSerializers = MarketFractionalQuantityContent.childSerializers
        return arrayOf(parentSerializers[0], parentSerializers[1], parentSerializers[2], FractionalRulesSerializer)
    }
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: MarketFractionalQuantityContent) {
        val composite = encoder.beginStructure(descriptor)

        val parentSerializers = MarketFractionalQuantityContent.childSerializers

        composite.encodeSerializableElement(
            descriptor,
            0,
            parentSerializers[0] as KSerializer<TradingType>,
            value.tradingType
        )

        composite.encodeSerializableElement(descriptor, 1, parentSerializers[1] as KSerializer<Fee>, value.fee)

        // An empty collar is skipped unless the format asks for defaults to be encoded. For
        // example, with encodeDefaults off, an empty list writes nothing, and deserialize then
        // rebuilds it as emptyList().
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.collar != emptyList<Leg>()) {
            composite.encodeSerializableElement(descriptor, 2, parentSerializers[2] as KSerializer<List<Leg>>, value.collar)
        }

        composite.encodeSerializableElement(descriptor, 3, FractionalRulesSerializer, value.fractionalRules)

        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MarketFractionalQuantityContent {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)

        val parentSerializers = MarketFractionalQuantityContent.childSerializers

        var tradingType: TradingType? = null
        var fee: Fee? = null
        var collar: List<Leg>? = null
        var fractionalRules: FractionalRules? = null
        // Bit i is set when element i is decoded, giving 1, 2, 4 or 8. A repeated element just
        // sets the same bit again and keeps the last decoded value.
        var seen = 0

        composite.decodeSequentially()
        var read = true

        while (read) {
            when (val current = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    tradingType = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        parentSerializers[0] as KSerializer<TradingType>,
                        tradingType
                    )
                    seen = seen or 1
                }
                1 -> {
                    fee = composite.decodeSerializableElement(descriptor, 1, parentSerializers[1] as KSerializer<Fee>, fee)
                    seen = seen or 2
                }
                2 -> {
                    collar = composite.decodeSerializableElement(descriptor, 2, parentSerializers[2] as KSerializer<List<Leg>>, collar)
                    seen = seen or 4
                }
                3 -> {
                    fractionalRules = composite.decodeSerializableElement(descriptor, 3, FractionalRulesSerializer, fractionalRules)
                    seen = seen or 8
                }
                CompositeDecoder.DECODE_DONE -> {
                    read = false
                }
                else -> {
                    // Any index outside 0..3, other than DECODE_DONE, is rejected.
                    throw UnknownFieldException(current)
                }
            }
        }

        composite.endStructure(descriptor)

        // tradingType, fee and fractionalRules are required; collar falls back to an empty list
        if ((seen and 0b1011) != 0b1011) {
            // The mask 0b1011 covers bits 0, 1 and 3. For example, seeing only tradingType and
            // fractionalRules gives seen = 0b1001, and 0b1001 and 0b1011 = 0b1001. That differs
            // from 0b1011, so the call throws and reports fee as missing.
            throwMissingFieldException(seen, 0b1011, descriptor)
        }

        // The non-null assertions hold because every required bit was confirmed above. Only collar
        // can still be null here.
        return MarketFractionalQuantityContent(tradingType!!, fee!!, collar ?: emptyList(), fractionalRules!!)
    }
}

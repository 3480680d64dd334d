/*
 * Converts MarketFractionalAmountContent to and from a structured format through
 * kotlinx.serialization, using four elements: tradingType, fee, collar and fractionalRules.
 * MarketContentSerialDesc fixes each element's index. deserialize, serialize and childSerializers
 * all use those same indices, so the addElement order, the serializers array positions and the
 * when branches must stay in step. Decoding gathers elements into locals, marks the ones it saw in
 * a bitmask and passes both to the constructor.
 */
package com.tormetor.android.stocks.common.domain.model.order

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@InternalSerializationApi
@Suppress("EXPERIMENTAL_API_USAGE")
object MarketFractionalAmountContentSerializer : GeneratedSerializer<MarketFractionalAmountContent> {
    override val descriptor: SerialDescriptor
        get() {
            return MarketContentSerialDesc
        }

    /**
     * Positions follow the descriptor: indices 0 to 2 come from the class's own serializers array,
     * and index 3 uses FractionalRules' serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(MarketFractionalAmountContent.serializers[0],
                MarketFractionalAmountContent.serializers[1],
                MarketFractionalAmountContent.serializers[2],
                FractionalRules.serializer())
    }


    override fun deserialize(decoder: Decoder): MarketFractionalAmountContent {
        var decoding = true
        // Bitmask of the elements that were read
        var index = 0
        var tradingType: TradingType? = null
        var fee: Fee? = null
        var collar: List<*>? = null
        var fractionalRules: FractionalRules? = null
        val composite = decoder.beginStructure(descriptor)
        // The result is not used; elements are always read by index
        composite.decodeSequentially()
        while (decoding) {
            // decodeElementIndex returns -1 once the input has no more elements, and any index
            // above 3 is rejected as unknown.
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    decoding = false
                }
                0 -> {
                    // The value held so far is passed in as the previous value, so a repeated key
                    // is decoded with it in hand.
                    tradingType = composite.decodeSerializableElement(descriptor, 0, MarketFractionalAmountContent.serializers[0], tradingType) as TradingType?
                    index = index or 1
                }
                1 -> {
                    fee = composite.decodeSerializableElement(descriptor, 1, MarketFractionalAmountContent.serializers[1], fee) as Fee?
                    index = index or 2
                }
                2 -> {
                    collar = composite.decodeSerializableElement(descriptor, 2, MarketFractionalAmountContent.serializers[2], collar) as List<*>?
                    index = index or 4
                }
                3 -> {
                    // Each bit matches one element index: 1 for tradingType, 2 for fee, 4 for
                    // collar and 8 for fractionalRules. For example, input holding only
                    // tradingType and fractionalRules leaves index at 1 or 8 = 9.
                    fractionalRules = composite.decodeSerializableElement(descriptor, 3, FractionalRules.serializer(), fractionalRules) as FractionalRules
                    index = index or 8
                }
                else -> {
                    throw UnknownFieldException(elementIndex)
                }
            }
        }
        composite.endStructure(descriptor)
        // Elements absent from the input reach the constructor as null, with their bits left clear
        // in index.
        return MarketFractionalAmountContent(index, tradingType, fee, collar, fractionalRules)
    }

    override fun serialize(encoder: Encoder, value: MarketFractionalAmountContent) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, MarketFractionalAmountContent.serializers[0], value.tradingType)
        composite.encodeSerializableElement(descriptor, 1, MarketFractionalAmountContent.serializers[1], value.fee)
        // collar is skipped when it equals an empty list, unless the format asks for defaults to
        // be written; a non-empty collar is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.collar != emptyList<Any>()) {
            composite.encodeSerializableElement(descriptor, 2, MarketFractionalAmountContent.serializers[2], value.collar)
        }
        composite.encodeSerializableElement(descriptor, 3, FractionalRules.serializer(), value.fractionalRules)
        composite.endStructure(descriptor)
    }

    /**
     * The element count of 4 must match the four addElement calls below, and collar is the only
     * element marked optional.
     */
    object MarketContentSerialDesc : PluginGeneratedSerialDescriptor("MARKET_FRACTIONAL_AMOUNT", MarketFractionalAmountContentSerializer, 4) {
        init {
            addElement("tradingType", false)
            addElement("fee", false)
            addElement("collar", true)
            addElement("fractionalRules", false)
            pushClassAnnotation(ClassDiscriminator("tradingType", 0))
        }
    }
}

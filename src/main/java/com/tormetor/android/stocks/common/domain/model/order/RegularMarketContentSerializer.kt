/*
 * Converts RegularMarketContent to and from a structured format through kotlinx.serialization,
 * using three elements: fee, tradingType and collar. RegularMarketContentSerialDesc fixes the
 * element indices, and the decoder, the encoder and childSerializers all rely on them. Decoding
 * collects each element into a local, records the ones it saw in a bitmask and builds the object
 * from both. Encoding writes every element except an empty collar.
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
object RegularMarketContentSerializer : GeneratedSerializer<RegularMarketContent> {
    override val descriptor: SerialDescriptor
        get() {
            return RegularMarketContentSerialDesc
        }

    /**
     * Positions follow the descriptor: fee is 0 and tradingType is 1, which is the reverse of the
     * fractional content's order. Each serializer comes from RegularMarketContent's serializers
     * array at the same index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(RegularMarketContent.serializers[0],
                RegularMarketContent.serializers[1],
                RegularMarketContent.serializers[2])
    }


    override fun deserialize(decoder: Decoder): RegularMarketContent {
        var decoding = true
        // Bitmask of the elements that were read
        var index = 0
        var fee: Fee? = null
        var tradingType: TradingType? = null
        var collar: List<*>? = null
        val composite = decoder.beginStructure(descriptor)
        // The result is not used; elements are always read by index
        composite.decodeSequentially()
        while (decoding) {
            // -1 ends the loop, and any index above 2 raises UnknownFieldException.
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    decoding = false
                }
                0 -> {
                    fee = composite.decodeSerializableElement(descriptor, 0, RegularMarketContent.serializers[0], fee) as Fee?
                    index = index or 1
                }
                1 -> {
                    tradingType = composite.decodeSerializableElement(descriptor, 1, RegularMarketContent.serializers[1], tradingType) as TradingType?
                    index = index or 2
                }
                2 -> {
                    // The bits are 1 for fee, 2 for tradingType and 4 for collar. For example,
                    // input with fee and collar but no tradingType leaves index at 1 or 4 = 5.
                    collar = composite.decodeSerializableElement(descriptor, 2, RegularMarketContent.serializers[2], collar) as List<*>?
                    index = index or 4
                }
                else -> {
                    throw UnknownFieldException(elementIndex)
                }
            }
        }
        // This closes the structure opened by beginStructure and must follow the loop.
        composite.endStructure(descriptor)
        // Missing elements arrive here as null, with their bits clear in index.
        return RegularMarketContent(index, fee, tradingType, collar)
    }

    override fun serialize(encoder: Encoder, value: RegularMarketContent) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, RegularMarketContent.serializers[0], value.fee)
        composite.encodeSerializableElement(descriptor, 1, RegularMarketContent.serializers[1], value.tradingType)
        // An empty collar is left out unless the format requests defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.collar != emptyList<Any>()) {
            composite.encodeSerializableElement(descriptor, 2, RegularMarketContent.serializers[2], value.collar)
        }
        composite.endStructure(descriptor)
    }

    /**
     * The element count of 3 matches the addElement calls below, and only collar is marked
     * optional.
     */
    object RegularMarketContentSerialDesc : PluginGeneratedSerialDescriptor("MARKET", RegularMarketContentSerializer, 3) {
        init {
            addElement("fee", false)
            addElement("tradingType", false)
            addElement("collar", true)
            pushClassAnnotation(ClassDiscriminator("tradingType", 0))
        }
    }
}

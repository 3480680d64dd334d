/*
 * Converts UnknownTradingContent to and from a two-element structure with serial name UNKNOWN: a
 * TradingType and a Fee. Both element serializers are taken by index from
 * UnknownTradingContent.childSerializers, so positions 0 and 1 of that array must hold serializers
 * for TradingType and Fee, in that order. Encoding always writes both. Decoding accepts either
 * order and throws if either element is missing or if the decoder reports an index other than 0 or
 * 1.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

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

object UnknownTradingContentSerializer : GeneratedSerializer<UnknownTradingContent> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("UNKNOWN", this, 2).apply {
            addElement("tradingType", false)
            addElement("fee", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        UnknownTradingContent.childSerializers.run { arrayOf(get(0), get(1)) }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): UnknownTradingContent = decoder.beginStructure(descriptor).run {
        val serializers = UnknownTradingContent.childSerializers
        var tradingType: TradingType? = null
        var fee: Fee? = null
        // Bits are 0x1 for tradingType and 0x2 for fee. A fee with no tradingType gives 0x2, and
        // 0x2 and 0x3 is 0x2, so decoding throws a missing field error.
        var seen = 0

        loop@while (true) {
            when (val elementIndex = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    tradingType = decodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<TradingType>, tradingType)
                    seen = seen or 0x1
                }
                1 -> {
                    fee = decodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<Fee>, fee)
                    seen = seen or 0x2
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        endStructure(descriptor)

        // both elements are required
        if (0x3 != (seen and 0x3)) throwMissingFieldException(seen, 0x3, descriptor)
        // Both assertions are reached only after the mask shows that each element was decoded.
        UnknownTradingContent(tradingType!!, fee!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: UnknownTradingContent) {
        encoder.beginStructure(descriptor).run {
            val serializers = UnknownTradingContent.childSerializers
            encodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<TradingType>, value.tradingType)
            encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<Fee>, value.fee)
            endStructure(descriptor)
        }
    }
}

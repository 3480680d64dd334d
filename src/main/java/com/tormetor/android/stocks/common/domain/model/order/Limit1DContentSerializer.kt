/*
 * Converts Limit1DContent to and from a five-element structure whose serial name is
 * "LIMIT_ORDER_1D". Each element's serializer comes from the Limit1DContent.serializers array at
 * the same index the element has in the descriptor. serialize always writes fee, tradingType,
 * limitRange and limitCollar, but writes tickSizeRegime only when needed. deserialize gathers
 * values by index into nullable locals. It then passes them, together with a bit mask of the
 * indices that arrived, to a Limit1DContent constructor that takes the mask first.
 */
package com.tormetor.android.stocks.common.domain.model.order

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonClassDiscriminator
import java.math.BigDecimal

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object Limit1DContentSerializer : GeneratedSerializer<Limit1DContent> {
    /**
     * The format identifies this type by the serial name, not the class name; for example, it is
     * the type value when the object is written polymorphically. Only tickSizeRegime (index 4) is
     * optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("LIMIT_ORDER_1D", this, 5).apply {
        addElement("fee", false)
        addElement("tradingType", false)
        addElement("limitRange", false)
        addElement("limitCollar", false)
        addElement("tickSizeRegime", true)
        // Attached as an annotation of the whole descriptor after the elements are added. It names
        // the same key as element 1.
        pushClassAnnotation(JsonClassDiscriminator("tradingType"))
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = Limit1DContent.serializers
        // Copies the five entries so the returned array has exactly the descriptor's element count
        // and order.
        return arrayOf(serializers[0], serializers[1], serializers[2], serializers[3], serializers[4])
    }

    override fun serialize(encoder: Encoder, value: Limit1DContent) {
        val output = encoder.beginStructure(descriptor)
        val serializers = Limit1DContent.serializers
        output.encodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<Fee>, value.fee)
        output.encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<TradingType>, value.tradingType)
        output.encodeSerializableElement(descriptor, 2, serializers[2] as KSerializer<List<OrderLimitRange>>, value.limitRange)
        output.encodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<BigDecimal>, value.limitCollar)
        // An empty tickSizeRegime is left out unless the encoder asks for defaults. With default
        // JSON settings, tickSizeRegime = [] produces no key, while a one-item list is written.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.tickSizeRegime != emptyList<TickSizeModel>()) output.encodeSerializableElement(descriptor, 4, serializers[4] as KSerializer<List<TickSizeModel>>, value.tickSizeRegime)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Limit1DContent = decoder.decodeStructure(descriptor) {
        val serializers = Limit1DContent.serializers
        decodeSequentially()

        var fee: Fee? = null
        var tradingType: TradingType? = null
        var limitRange: List<OrderLimitRange>? = null
        var limitCollar: BigDecimal? = null
        // Stays null when the input has no tickSizeRegime key, and bit 0x10 then stays unset.
        var tickSizeRegime: List<TickSizeModel>? = null

        var flag = true
        var bitField = 0

        while (flag) {
            when (val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> flag = false
                0 -> {
                    fee = decodeSerializableElement<Fee>(descriptor, 0, serializers[0] as KSerializer<Fee>, fee)
                    bitField = bitField or 0x00000001
                }
                1 -> {
                    tradingType = decodeSerializableElement<TradingType>(descriptor, 1, serializers[1] as KSerializer<TradingType>, tradingType)
                    bitField = bitField or 0x00000002
                }
                2 -> {
                    limitRange = decodeSerializableElement<List<OrderLimitRange>>(descriptor, 2, serializers[2] as KSerializer<List<OrderLimitRange>>, limitRange)
                    bitField = bitField or 0x00000004
                }
                3 -> {
                    limitCollar = decodeSerializableElement<BigDecimal>(descriptor, 3, serializers[3] as KSerializer<BigDecimal>, limitCollar)
                    bitField = bitField or 0x00000008
                }
                4 -> {
                    tickSizeRegime = decodeSerializableElement<List<TickSizeModel>?>(descriptor, 4, serializers[4] as KSerializer<List<TickSizeModel>>, tickSizeRegime)
                    bitField = bitField or 0x00000010
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Mask example: fee, tradingType, limitRange and limitCollar present without
        // tickSizeRegime gives 0x0F. Absent elements reach the constructor as null.
        return@decodeStructure Limit1DContent(bitField, fee, tradingType, limitRange, limitCollar, tickSizeRegime)
    }
}

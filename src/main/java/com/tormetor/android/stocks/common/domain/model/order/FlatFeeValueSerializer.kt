/*
 * Encodes FlatFeeValue as a single-element structure named FLAT whose one element, value, is a
 * BigMoney written and read through BigMoneySerializer. The descriptor name matches the one
 * FlatBracketSerializer uses, so the two types share a serial name. Decoding loops until the
 * decoder reports it is done and throws if value never appeared or if any other index is reported.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package com.tormetor.android.stocks.common.domain.model.order

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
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
import money.exchange.BigMoneySerializer

object FlatFeeValueSerializer : GeneratedSerializer<FlatFeeValue> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("FLAT", this, 1).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BigMoneySerializer
    )

    override fun deserialize(decoder: Decoder): FlatFeeValue = decoder.beginStructure(descriptor).run {
        var value: BigMoney? = null
        // Bit 0x1 is set once value is read; an empty structure leaves it at 0, and the check
        // below throws rather than building FlatFeeValue from null.
        var seen = 0

        loop@ while (true) {
            when (val elementIndex = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Passing the current value as the previous one lets a repeated value element
                    // decode over the earlier one.
                    value = decodeSerializableElement(descriptor, 0, BigMoneySerializer, value)
                    seen = seen or 0x1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        endStructure(descriptor)

        // the value element is required
        if (0x1 != (seen and 0x1)) throwMissingFieldException(seen, 0x1, descriptor)
        FlatFeeValue(value!!)
    }

    override fun serialize(encoder: Encoder, value: FlatFeeValue) {
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(descriptor, 0, BigMoneySerializer, value.value)
            endStructure(descriptor)
        }
    }
}

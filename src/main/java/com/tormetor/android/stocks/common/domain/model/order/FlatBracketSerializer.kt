/*
 * Writes and reads FlatBracket as a two-element structure whose serial name is the literal FLAT
 * rather than a class name: a String type, then a BigMoney value handled by BigMoneySerializer.
 * Serialization always emits both elements in index order. Deserialization takes them in whatever
 * order the decoder reports and fails unless both arrived. The serializers listed by
 * childSerializers must stay in step with the ones used directly in serialize and deserialize.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package com.tormetor.android.stocks.common.domain.model.order

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import money.exchange.BigMoneySerializer

object FlatBracketSerializer : GeneratedSerializer<FlatBracket> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("FLAT", this, 2).apply {
            addElement("type", false)
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        BigMoneySerializer
    )

    override fun serialize(encoder: Encoder, value: FlatBracket) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.type)
            encodeSerializableElement(descriptor, 1, BigMoneySerializer, value.value)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): FlatBracket = decoder.beginStructure(descriptor).run {
        var type: String? = null
        var value: BigMoney? = null
        // Tracks which elements were read: 0x1 for type and 0x2 for value. With only type present
        // the mask is 0x1, and 0x1 and 0x3 is 0x1, not 0x3, so the check below throws a missing
        // field error naming value.
        var seen = 0

        loop@while (true) {
            when (val elementIndex = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    type = decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    value = decodeSerializableElement(descriptor, 1, BigMoneySerializer, value)
                    seen = seen or 0x2
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        endStructure(descriptor)

        // both elements are required
        if (0x3 != (seen and 0x3)) throwMissingFieldException(seen, 0x3, descriptor)
        FlatBracket(type!!, value!!)
    }
}

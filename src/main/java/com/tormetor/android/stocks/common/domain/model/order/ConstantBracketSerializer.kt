/*
 * Converts a ConstantBracket to and from a structure named CONSTANT that holds one required
 * element, value, whose money amount goes through BigMoneySerializer. Decoding reads keys in
 * whatever order the decoder yields them and rejects any index other than 0, while encoding always
 * writes the single element.
 */
package com.tormetor.android.stocks.common.domain.model.order

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import money.exchange.BigMoneySerializer

object ConstantBracketSerializer : GeneratedSerializer<ConstantBracket> {
    /**
     * Element index 0 is value; false marks it as not optional, and childSerializers lists its
     * serializer at the same index.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("CONSTANT", this, 1).apply {
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BigMoneySerializer)
    }

    override fun deserialize(decoder: Decoder): ConstantBracket {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // The returned flag is ignored, so decoding always runs through the index loop below.
        input.decodeSequentially()
        var shouldRead = true
        var bitMask = 0
        // Stays null if the value key never appears. Bit 1 of the mask records whether it was
        // read, and a missing value is rejected before the constructor is called.
        var value: BigMoney? = null

        while (shouldRead) {
            when (val n = input.decodeElementIndex(descriptor)) {
                -1 -> shouldRead = false
                0 -> {
                    // A repeated value key is decoded again, with the earlier result passed as the
                    // previous value.
                    value = input.decodeSerializableElement(descriptor, 0, BigMoneySerializer, value)
                    bitMask = bitMask or 1
                }
                else -> throw UnknownFieldException(n)
            }
        }
        input.endStructure(descriptor)
        if ((bitMask and 1) == 0) throw SerializationException("Field 'value' is required for type with serial name 'CONSTANT', but it was missing")
        // Reaching this line means bit 1 is set, so value was assigned inside the loop.
        return ConstantBracket(value!!)
    }

    override fun serialize(encoder: Encoder, value: ConstantBracket) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, BigMoneySerializer, value.value)
        output.endStructure(descriptor)
    }
}

/*
 * Converts PercentileBracket to and from a two-element structure named "PERCENTILE": a string type
 * at index 0 and a Double value at index 1, both written on every call. deserialize reads them by
 * index and passes a mask of the read indices to a PercentileBracket constructor that takes the
 * mask first.
 */
package com.tormetor.android.stocks.common.domain.model.order

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PercentileBracketSerializer : GeneratedSerializer<PercentileBracket> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("PERCENTILE", this, 2).apply {
        addElement("type", false)
        addElement("value", false)
    }

    /**
     * Same order as the descriptor: String for index 0 and Double for index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Double.serializer())

    override fun serialize(encoder: Encoder, value: PercentileBracket) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.type)
        output.encodeDoubleElement(descriptor, 1, value.value)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PercentileBracket = decoder.decodeStructure(descriptor) {
        decodeSequentially()

        var type: String? = null
        // A Double is a primitive, so an absent value reaches the constructor as 0.0. Only the
        // missing 0x02 bit in the mask shows it was absent.
        var value: Double = 0.0

        var flag = true
        var bitField = 0

        while (flag) {
            when (val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> flag = false
                0 -> {
                    type = decodeStringElement(descriptor, 0)
                    bitField = bitField or 0x00000001
                }
                1 -> {
                    value = decodeDoubleElement(descriptor, 1)
                    bitField = bitField or 0x00000002
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Mask example: both keys present gives 0x03; only "type" gives 0x01.
        return@decodeStructure PercentileBracket(bitField, type, value)
    }
}

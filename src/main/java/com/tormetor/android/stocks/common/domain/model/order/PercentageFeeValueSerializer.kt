/*
 * Converts PercentageFeeValue to and from a one-element structure named "PERCENTAGE". Its only
 * element, value, is a BigDecimal handled by the serializer at index 0 of
 * PercentageFeeValue.childSerializers. deserialize passes the possibly null value, with a mask of
 * the read indices, to a PercentageFeeValue constructor that takes the mask first.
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
import java.math.BigDecimal

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object PercentageFeeValueSerializer : GeneratedSerializer<PercentageFeeValue> {
    /**
     * "PERCENTAGE" is the serial name the format sees for this type; for example, it is the type
     * value when the object is written polymorphically.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("PERCENTAGE", this, 1).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(PercentageFeeValue.childSerializers[0])

    override fun serialize(encoder: Encoder, value: PercentageFeeValue) {
        val output = encoder.beginStructure(descriptor)
        // The element is non-optional, so it is written on every call.
        output.encodeSerializableElement(descriptor, 0, PercentageFeeValue.childSerializers[0] as KSerializer<BigDecimal>, value.value)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PercentageFeeValue = decoder.decodeStructure(descriptor) {
        val serializers = PercentageFeeValue.childSerializers
        decodeSequentially()

        var value: BigDecimal? = null

        var flag = true
        var bitField = 0

        while (flag) {
            when (val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> flag = false
                0 -> {
                    value = decodeSerializableElement<BigDecimal>(descriptor, 0, serializers[0] as KSerializer<BigDecimal>, value)
                    bitField = bitField or 0x00000001
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The mask is 0x01 when "value" was read. It is 0 when the key was absent, and value is
        // then null.
        return@decodeStructure PercentageFeeValue(bitField, value)
    }
}

/*
 * Converts OrderLimitCount to and from a structure with two int elements, used at index 0 and max
 * at index 1. Decoding records each key it sees in a bit mask and hands that mask to the
 * constructor together with both values, so absent keys are not rejected in this function.
 */
package com.tormetor.android.stocks.common.domain.model.order

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OrderLimitCountSerializer : GeneratedSerializer<OrderLimitCount> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.order.OrderLimitCount",
            this, 2).apply {
            addElement("used", false)
            addElement("max", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(IntSerializer, IntSerializer)
    }

    override fun deserialize(decoder: Decoder): OrderLimitCount {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var shouldRead = true
        var bitMask = 0
        // Absent keys keep 0; for input {"max":5} the loop leaves bitMask 2, used 0 and max 5.
        var max = 0
        var used = 0

        while (shouldRead) {
            // Any index beyond 1 throws UnknownFieldException and ends the decode.
            when (val n = input.decodeElementIndex(descriptor)) {
                -1 -> shouldRead = false
                0 -> {
                    used = input.decodeIntElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    max = input.decodeIntElement(descriptor, 1)
                    bitMask = bitMask or 2
                }
                else -> throw UnknownFieldException(n)
            }
        }
        input.endStructure(descriptor)
        // The mask comes first, so OrderLimitCount learns which of used (1) and max (2) were
        // present.
        return OrderLimitCount(bitMask, used, max)
    }

    override fun serialize(encoder: Encoder, value: OrderLimitCount) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Both counts are always written, in descriptor index order.
        output.encodeIntElement(descriptor, 0, value.used)
        output.encodeIntElement(descriptor, 1, value.max)
        output.endStructure(descriptor)
    }
}

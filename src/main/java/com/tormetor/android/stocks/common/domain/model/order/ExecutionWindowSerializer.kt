/*
 * Converts ExecutionWindow to and from any kotlinx.serialization format as a structure of two
 * DateTime elements, windowStart and windowEnd. Both directions take the element serializers from
 * ExecutionWindow.childSerializers by index, so that array must hold the DateTime serializers at
 * positions 0 and 1, in the descriptor's element order. Decoding accepts the elements in any order
 * and refuses to build the object unless both were seen.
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
import org.joda.time.DateTime

object ExecutionWindowSerializer : GeneratedSerializer<ExecutionWindow> {
    /**
     * The element indexes added here are the ones decode and encode use, and both are marked
     * non-optional, so neither may be left out of the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.order.ExecutionWindow", this, 2).apply {
            addElement("windowStart", false)
            addElement("windowEnd", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        ExecutionWindow.childSerializers.run { arrayOf(get(0), get(1)) }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ExecutionWindow = decoder.beginStructure(descriptor).run {
        val serializers = ExecutionWindow.childSerializers
        var windowStart: DateTime? = null
        var windowEnd: DateTime? = null
        // Bit mask of elements read: 0x1 for windowStart and 0x2 for windowEnd, so reading both
        // gives 0x3.
        var seen = 0

        loop@while (true) {
            when (val elementIndex = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    windowStart = decodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<DateTime>, windowStart)
                    seen = seen or 0x1
                }
                1 -> {
                    windowEnd = decodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<DateTime>, windowEnd)
                    seen = seen or 0x2
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        endStructure(descriptor)

        // both elements are required
        if (0x3 != (seen and 0x3)) throwMissingFieldException(seen, 0x3, descriptor)
        // Both variables have been assigned once the mask check above passes, which is what the
        // two non-null assertions rely on.
        ExecutionWindow(windowStart!!, windowEnd!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ExecutionWindow) {
        encoder.beginStructure(descriptor).run {
            val serializers = ExecutionWindow.childSerializers
            encodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<DateTime>, value.windowStart)
            encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<DateTime>, value.windowEnd)
            endStructure(descriptor)
        }
    }
}

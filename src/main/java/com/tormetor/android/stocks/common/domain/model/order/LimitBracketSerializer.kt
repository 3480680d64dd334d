/*
 * Converts LimitBracket to and from a two-element structure: aggressive at index 0 and passive at
 * index 1. Each is handled by the Bracket serializer stored at the same index of
 * LimitBracket.serializers. serialize always writes both. deserialize collects them by index and
 * passes the possibly null values, with a bit mask of the indices it read, to a LimitBracket
 * constructor that takes the mask first.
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

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object LimitBracketSerializer : GeneratedSerializer<LimitBracket> {
    /**
     * Both elements are non-optional, so the encoder writes them on every call.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.order.LimitBracket", this, 2).apply {
        addElement("aggressive", false)
        addElement("passive", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = LimitBracket.serializers
        // Must stay in descriptor order: index 0 is aggressive and index 1 is passive.
        return arrayOf(serializers[0], serializers[1])
    }

    override fun serialize(encoder: Encoder, value: LimitBracket) {
        val output = encoder.beginStructure(descriptor)
        val serializers = LimitBracket.serializers
        output.encodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<Bracket>, value.aggressive)
        output.encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<Bracket>, value.passive)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LimitBracket = decoder.decodeStructure(descriptor) {
        val serializers = LimitBracket.serializers
        decodeSequentially()

        var aggressive: Bracket? = null
        var passive: Bracket? = null

        var flag = true
        var bitField = 0

        while (flag) {
            // Elements are matched by index, so their order in the input does not matter. An index
            // outside 0..1 throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> flag = false
                0 -> {
                    aggressive = decodeSerializableElement<Bracket>(descriptor, 0, serializers[0] as KSerializer<Bracket>, aggressive)
                    bitField = bitField or 0x00000001
                }
                1 -> {
                    passive = decodeSerializableElement<Bracket>(descriptor, 1, serializers[1] as KSerializer<Bracket>, passive)
                    bitField = bitField or 0x00000002
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Mask example: an input with only "passive" gives 0x02 and leaves aggressive null; both
        // present gives 0x03.
        return@decodeStructure LimitBracket(bitField, aggressive, passive)
    }
}

/*
 * Converts OrderUpdate to and from a three-element structure of userId, securityOrder and
 * category. The order goes through SecurityOrderSerializer and the category through TagSerializer.
 * deserialize reads elements by index and records each in a bit mask. It builds an OrderUpdate
 * only when all three were present. The tag property is written under the key "category", so
 * property name and key differ.
 */
package com.tormetor.android.stocks.common.domain.model.order

import com.tormetor.android.stocks.common.domain.model.search.Tag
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
import kotlinx.serialization.internal.throwMissingFieldException
import search2.TagSerializer

@OptIn(InternalSerializationApi::class)
object OrderUpdateSerializer : GeneratedSerializer<OrderUpdate> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.order.OrderUpdate", this, 3).apply {
        addElement("userId", false)
        addElement("securityOrder", false)
        // Applies to the element added just before it, securityOrder, so JSON input may also carry
        // that element under the key "stockOrder". Moving this line below the next addElement
        // would attach it to category instead.
        pushAnnotation(kotlinx.serialization.json.JsonNames("stockOrder"))
        addElement("category", false)
    }

    /**
     * Index 2 pairs TagSerializer with the "category" element, which holds the tag property.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), SecurityOrderSerializer, TagSerializer)

    override fun serialize(encoder: Encoder, value: OrderUpdate) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.userId)
        output.encodeSerializableElement(descriptor, 1, SecurityOrderSerializer, value.securityOrder)
        output.encodeSerializableElement(descriptor, 2, TagSerializer, value.tag)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OrderUpdate = decoder.decodeStructure(descriptor) {
        decodeSequentially()

        var userId: String? = null
        var securityOrder: SecurityOrder? = null
        var tag: Tag? = null

        var flag = true
        var bitField = 0

        while (flag) {
            when (val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> flag = false
                0 -> {
                    userId = decodeStringElement(descriptor, 0)
                    bitField = bitField or 0x00000001
                }
                1 -> {
                    securityOrder = decodeSerializableElement(descriptor, 1, SecurityOrderSerializer, securityOrder)
                    bitField = bitField or 0x00000002
                }
                2 -> {
                    tag = decodeSerializableElement(descriptor, 2, TagSerializer, tag)
                    bitField = bitField or 0x00000004
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // 0x07 is bits 0, 1 and 2 together. Input lacking "category" yields 0x03, and this call
        // throws a MissingFieldException naming the absent element before any !! runs.
        if (bitField != 0x00000007) throwMissingFieldException(bitField, 0x00000007, descriptor)
        return@decodeStructure OrderUpdate(userId!!, securityOrder!!, tag!!)
    }
}

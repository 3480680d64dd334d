/*
 * Converts a RenravoInfo to and from a structure with two optional elements: a boolean "required"
 * and a nullable DateTime "dueDate" handled by the serializer at RenravoInfo.childSerializers[1].
 * Because both elements are optional, deserialization keeps no seen-elements mask and never throws
 * for absence. A missing "required" becomes false, and a missing "dueDate" becomes null.
 * Serialization omits an element that holds false or null unless the format asks for defaults.
 */
package com.tormetor.android.stocks.common.domain.model.user

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import org.joda.time.DateTime

object RenravoInfoSerializer : GeneratedSerializer<RenravoInfo> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.user.RenravoInfo", this, 2).also {
        it.addElement("required", true)
        it.addElement("dueDate", true)
    }

    /**
     * The DateTime serializer is wrapped as nullable only for the element list. Decode and encode
     * pass the unwrapped serializer to the nullable element calls, which deal with null
     * themselves.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer, (RenravoInfo.childSerializers[1] as KSerializer<DateTime>).nullable)

    override fun deserialize(decoder: Decoder): RenravoInfo {
        val struct = decoder.beginStructure(descriptor)
        // These starting values become the result for any element missing from the input, since
        // the constructor is called with them directly.
        var local0 = false
        var local1: DateTime? = null
        loop@ while (true) {
            when (val index = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = struct.decodeBooleanElement(descriptor, index)
                }
                1 -> {
                    local1 = struct.decodeNullableSerializableElement(descriptor, index, RenravoInfo.childSerializers[1] as KSerializer<DateTime>, local1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        return RenravoInfo(local0, local1)
    }

    override fun serialize(encoder: Encoder, value: RenravoInfo) {
        val struct = encoder.beginStructure(descriptor)
        // Optional fields are skipped while they hold their default value
        if (!struct.shouldEncodeElementDefault(descriptor, 0) && !value.required) {
        } else {
            struct.encodeBooleanElement(descriptor, 0, value.required)
        }
        // For example, with dueDate null and a format that does not encode defaults, nothing is
        // written for index 1, and decoding that output yields null again.
        if (!struct.shouldEncodeElementDefault(descriptor, 1) && value.dueDate == null) {
        } else {
            struct.encodeNullableSerializableElement(descriptor, 1, RenravoInfo.childSerializers[1] as KSerializer<DateTime>, value.dueDate)
        }
        struct.endStructure(descriptor)
    }
}

/*
 * Converts TaxNumberConfig to and from a five-element structure using kotlinx.serialization. The
 * descriptor built in init fixes the element names and their indices 0 to 4. serialize writes the
 * elements in that index order, while deserialize accepts them in whatever order the decoder
 * yields and records each index it sees in a bitmask. Elements 0 to 3 must be present, even when
 * their value is null. Element 4, skippable, may be absent, in which case the four-argument
 * constructor supplies its value.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain

import com.tormetor.android.stocks.common.domain.model.onboarding.KeyboardType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object TaxNumberConfigSerializer : GeneratedSerializer<TaxNumberConfig> {
    /**
     * Assigned once in init; the element order there must match the indices used by serialize,
     * deserialize and childSerializers.
     */
    override val descriptor: SerialDescriptor
    
    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberConfig", this, 5)
        serialDesc.addElement("validationRule", false)
        serialDesc.addElement("example", false)
        serialDesc.addElement("displayName", false)
        serialDesc.addElement("keyboardType", false)
        // Only this element is marked optional, so it is the only one that input may leave out
        // without an error.
        serialDesc.addElement("skippable", true)
        descriptor = serialDesc
    }
    
    /**
     * Same order as the descriptor indices; the nullable wrappers match the nullable encode and
     * decode calls for elements 0 to 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            serializer<KeyboardType>().nullable, 
            Boolean.serializer())
    }
    
    override fun serialize(encoder: Encoder, obj: TaxNumberConfig) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeNullableSerializableElement(descriptor, 0, String.serializer(), obj.validationRule)
        beginStructure.encodeNullableSerializableElement(descriptor, 1, String.serializer(), obj.example)
        beginStructure.encodeNullableSerializableElement(descriptor, 2, String.serializer(), obj.displayName)
        beginStructure.encodeNullableSerializableElement(descriptor, 3, serializer<KeyboardType>(), obj.keyboardType)
        beginStructure.encodeBooleanElement(descriptor, 4, obj.skippable)
        beginStructure.endStructure(descriptor)
    }
    
    override fun deserialize(decoder: Decoder): TaxNumberConfig {
        val beginStructure = decoder.beginStructure(descriptor)
        // The result is not used, so elements are always read through the index loop below.
        beginStructure.decodeSequentially()
        // Bit n is set once element n has been read; for example, input holding all five fields
        // ends with 0x1F.
        var index0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: KeyboardType? = null
        var local4 = false
        var i = 0
        var continue0 = true
        // Runs until the decoder reports DECODE_DONE; any index outside 0 to 4 throws
        // UnknownFieldException.
        while (continue0) {
            i = beginStructure.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> continue0 = false
                0 -> {
                    index0 = index0 or 0x1
                    // The value read so far is passed in as the previous value, so a repeated key
                    // is decoded again over it.
                    local0 = beginStructure.decodeNullableSerializableElement(descriptor, i, String.serializer(), local0)
                }
                1 -> {
                    index0 = index0 or 0x2
                    local1 = beginStructure.decodeNullableSerializableElement(descriptor, i, String.serializer(), local1)
                }
                2 -> {
                    index0 = index0 or 0x4
                    local2 = beginStructure.decodeNullableSerializableElement(descriptor, i, String.serializer(), local2)
                }
                3 -> {
                    index0 = index0 or 0x8
                    local3 = beginStructure.decodeNullableSerializableElement(descriptor, i, serializer<KeyboardType>(), local3)
                }
                4 -> {
                    local4 = beginStructure.decodeBooleanElement(descriptor, i)
                    index0 = index0 or 0x10
                }
                else -> throw UnknownFieldException(i)
            }
        }
        beginStructure.endStructure(descriptor)
        // The first four elements are required; "skippable" falls back to its default when absent.
        if ((index0 and 0xF) != 0xF) {
            // For example, input without "example" leaves index0 at 0x1 or 0x4 or 0x8, which is
            // 0xD; 0xD and 0xF differs from 0xF, so the exception names element 1.
            throwMissingFieldException(index0, 0xF, descriptor)
        }
        // If the 0x10 bit is set, the decoded skippable is used; if index0 is only 0xF, the
        // four-argument constructor runs instead.
        return if ((index0 and 0x10) != 0) {
            TaxNumberConfig(local0, local1, local2, local3, local4)
        } else {
            TaxNumberConfig(local0, local1, local2, local3)
        }
    }
}

/*
 * Converts a YapilyBank to and from a six-element structure: id, name, a country code list, logo
 * and icon URLs and an optional FAQ URL. The list serializer comes from YapilyBank's own child
 * serializer array, while the strings use String.serializer(). serialize writes indexes 0 to 5 in
 * order. deserialize reads them in any order into locals, sets one mask bit per element and hands
 * the mask plus the values to the constructor.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object YapilyBankSerializer : GeneratedSerializer<YapilyBank> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.deposit.YapilyBank", YapilyBankSerializer, 6).apply {
            // The key is "yapilyId" although serialize fills it from value.id, so encoded data
            // uses this name rather than the property's.
            addElement("yapilyId", false)
            addElement("name", false)
            addElement("countryCodes", false)
            addElement("logoUrl", false)
            addElement("iconUrl", false)
            addElement("faqUrl", false)
        }

    override fun serialize(encoder: Encoder, value: YapilyBank) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.name)
        // Index 2 must use the same list serializer as childSerializers and deserialize, which
        // both take entry 2 of YapilyBank.`$childSerializers`.
        output.encodeSerializableElement(descriptor, 2, YapilyBank.`$childSerializers`[2], value.countryCodes)
        output.encodeStringElement(descriptor, 3, value.logoUrl)
        output.encodeStringElement(descriptor, 4, value.iconUrl)
        // faqUrl may be null, so it goes through the nullable call with String.serializer(), while
        // the other string fields use encodeStringElement and need a value.
        output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.faqUrl)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(), String.serializer(), YapilyBank.`$childSerializers`[2],
            String.serializer(), String.serializer(), String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): YapilyBank {
        val input = decoder.beginStructure(descriptor)
        val `$cached$childSerializers` = YapilyBank.`$childSerializers`
        // The return value is discarded, which leaves the decodeElementIndex loop as the only
        // reading path.
        input.decodeSequentially()
        var isDone = false
        var seen0 = 0
        var local0 = null as String?
        var local1 = null as String?
        var local2 = null as List<String>?
        var local3 = null as String?
        var local4 = null as String?
        var local5 = null as String?
        var index = 0
        while (!isDone) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> isDone = true
                0 -> {
                    local0 = input.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    local1 = input.decodeStringElement(descriptor, 1)
                    seen0 = seen0 or 2
                }
                2 -> {
                    local2 = input.decodeSerializableElement(
                        descriptor, 2, `$cached$childSerializers`[2], local2
                    )
                    seen0 = seen0 or 4
                }
                3 -> {
                    local3 = input.decodeStringElement(descriptor, 3)
                    seen0 = seen0 or 8
                }
                4 -> {
                    local4 = input.decodeStringElement(descriptor, 4)
                    seen0 = seen0 or 16
                }
                5 -> {
                    local5 = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), local5)
                    // Masks run 1, 2, 4, 8, 16 and 32 for indexes 0 to 5. All six present gives
                    // 63, and a record without faqUrl gives 31 with local5 still null.
                    seen0 = seen0 or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Constructor order matches element order. countryCodes (local2) is passed third,
        // after name, so keep this mapping when adding fields.
        return YapilyBank(seen0, local0, local1, local2, local3, local4, local5)
    }
}

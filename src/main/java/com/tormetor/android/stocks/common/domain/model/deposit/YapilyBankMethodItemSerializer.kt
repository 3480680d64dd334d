/*
 * Encodes a YapilyBankMethodItem as a two-element structure under the serial name
 * "SAFECONNECT_YAPILY_BANK_DIRECT": an optional "type" element from DepositMethodItem and a
 * required "configuration" element delegated to YapilyBankConfigurationSerializer. The base class
 * writes its part before the configuration is added. Reading fills both locals in whatever order
 * the input gives, then passes them with a seen mask to the constructor.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object YapilyBankMethodItemSerializer : GeneratedSerializer<YapilyBankMethodItem> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("SAFECONNECT_YAPILY_BANK_DIRECT", YapilyBankMethodItemSerializer, 2).apply {
            addElement("type", true)
            addElement("configuration", false)
        }

    override fun serialize(encoder: Encoder, value: YapilyBankMethodItem) {
        val output = encoder.beginStructure(descriptor)
        // Only index 1 is written in this method, so anything for index 0 comes from this shared
        // DepositMethodItem call.
        DepositMethodItem.`write$Self`(value, output, descriptor)
        output.encodeSerializableElement(descriptor, 1, YapilyBankConfigurationSerializer, value.configuration)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(YapilyBankMethodItem.`$childSerializers`[0], YapilyBankConfigurationSerializer)
    }

    override fun deserialize(decoder: Decoder): YapilyBankMethodItem {
        val input = decoder.beginStructure(descriptor)
        // Fetched once so the loop reuses the same array, and entry 0 is also what
        // childSerializers returns for the type.
        val `$cached$childSerializers` = YapilyBankMethodItem.`$childSerializers`
        input.decodeSequentially()
        var isDone = false
        var seen0 = 0
        var local0 = null as DepositMethodType?
        var local1 = null as YapilyBankConfiguration?
        var index = 0
        while (!isDone) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> isDone = true
                0 -> {
                    local0 = input.decodeSerializableElement(
                        descriptor, 0, `$cached$childSerializers`[0], local0
                    )
                    seen0 = seen0 or 1
                }
                1 -> {
                    local1 = input.decodeSerializableElement(
                        descriptor, 1, YapilyBankConfigurationSerializer, local1
                    )
                    // seen0 ends at 3 when both elements were read, or at 2 when type was absent
                    // and local0 stayed null.
                    seen0 = seen0 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return YapilyBankMethodItem(seen0, local0, local1)
    }
}

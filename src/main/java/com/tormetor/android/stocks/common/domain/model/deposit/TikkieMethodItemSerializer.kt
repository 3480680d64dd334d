/*
 * Reads and writes a TikkieMethodItem as a two-element structure: a "type" element shared with
 * DepositMethodItem and a "configuration" element handled by TikkieConfigurationSerializer.
 * Writing hands the base part to DepositMethodItem first and then adds the configuration. Reading
 * collects both elements in any order and marks each one seen in a bit mask.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object TikkieMethodItemSerializer : GeneratedSerializer<TikkieMethodItem> {
    /**
     * Element 0 is flagged optional and element 1 required, and these indexes must stay in step
     * with serialize, deserialize and childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("TIKKIE", TikkieMethodItemSerializer, 2).apply {
            addElement("type", true)
            addElement("configuration", false)
        }

    override fun serialize(encoder: Encoder, value: TikkieMethodItem) {
        val output = encoder.beginStructure(descriptor)
        DepositMethodItem.`write$Self`(value, output, descriptor)
        output.encodeSerializableElement(descriptor, 1, TikkieConfigurationSerializer, value.configuration)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order follows the element indexes: index 0 reuses the type serializer that
        // TikkieMethodItem keeps, and index 1 uses the configuration serializer.
        return arrayOf(TikkieMethodItem.`$childSerializers`[0], TikkieConfigurationSerializer)
    }

    override fun deserialize(decoder: Decoder): TikkieMethodItem {
        val input = decoder.beginStructure(descriptor)
        val `$cached$childSerializers` = TikkieMethodItem.`$childSerializers`
        // The result is not used, so elements are always read through the index loop below.
        input.decodeSequentially()
        var isDone = false
        var seen0 = 0
        var local0 = null as DepositMethodType?
        var local1 = null as TikkieConfiguration?
        var index = 0
        while (!isDone) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> isDone = true
                0 -> {
                    local0 = input.decodeSerializableElement(
                        descriptor, 0, `$cached$childSerializers`[0], local0
                    )
                    // Value 1 marks type and 2 marks configuration, so input holding only
                    // configuration ends with seen0 = 2 and local0 still null.
                    seen0 = seen0 or 1
                }
                1 -> {
                    local1 = input.decodeSerializableElement(descriptor, 1, TikkieConfigurationSerializer, local1)
                    seen0 = seen0 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return TikkieMethodItem(seen0, local0, local1)
    }
}

/*
 * Reads and writes YapilyMethodItem as a structure of two elements: an optional type and a
 * required YapilyConfiguration. deserialize collects the elements in whatever order the decoder
 * reports them and notes each one in a bit mask before building the item. serialize hands the type
 * element to DepositMethodItem and writes only the configuration itself.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object YapilyMethodItemSerializer : GeneratedSerializer<YapilyMethodItem> {

    /**
     * The serial name is a fixed label instead of a class name; when kotlinx serializes this type
     * polymorphically, this label is the value used as its discriminator.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "SAFECONNECT_YAPILY",
        generatedSerializer = YapilyMethodItemSerializer,
        elementsCount = 2,
    ).apply {
        // type is optional, so input without it still decodes, leaving bit 0 clear and localVar0
        // null.
        this.addElement("type", isOptional = true)
        this.addElement("configuration", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): YapilyMethodItem {
        // Bit 0 marks type and bit 1 marks configuration; input with only configuration ends with
        // the mask 0b10, which is 2.
        var bitMask0: Int = 0
        return decoder.decodeStructure(descriptor) {
            var localVar0: DepositMethodType? = null
            var localVar1: YapilyConfiguration? = null
            // The array is fetched once so that index 0 uses the class's own serializer for type.
            val local_childSerializers: Array<KSerializer<*>> =
                YapilyMethodItem.childSerializers()
            local1@ while (true) {
                // -1 means the structure is finished, and any index above 1 throws
                // UnknownFieldException.
                when (val local_index: Int = this.decodeElementIndex(descriptor)) {
                    -1 -> {
                        break@local1
                    }
                    0 -> {
                        localVar0 = this.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = local_childSerializers.get(0),
                            previousValue = localVar0
                        ) as DepositMethodType
                        bitMask0 = bitMask0.or(
                            other = 0b1
                        )
                    }
                    1 -> {
                        // This element is not nullable, unlike the reminder configuration, so the
                        // decoded value is cast to a non-null YapilyConfiguration.
                        localVar1 = this.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = YapilyConfigurationSerializer,
                            previousValue = localVar1
                        ) as YapilyConfiguration
                        bitMask0 = bitMask0.or(
                            other = 0b10
                        )
                    }
                    else -> throw UnknownFieldException(
                        index = local_index
                    )
                }
                continue@local1
            }
            // The mask goes to the constructor as seen1, together with the decoded values.
            @Suppress("SYNTHETIC_PROXY_NOT_TRANSFORMED")
            YapilyMethodItem(
                seen1 = bitMask0,
                type = localVar0,
                configuration = localVar1
            )
        }
    }

    /**
     * Writing is split in two: the parent writes type, then this method writes configuration at
     * index 1 to match the descriptor.
     */
    override fun serialize(
        encoder: Encoder,
        value: YapilyMethodItem
    ) {
        encoder.encodeStructure(descriptor) {
            // The parent class writes the shared "type" element
            DepositMethodItem.`write$Self`(value, this, descriptor)
            // This uses YapilyConfigurationSerializer directly, the same serializer that
            // deserialize reads with.
            this.encodeSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = YapilyConfigurationSerializer,
                value = value.configuration
            )
        }
    }

    /**
     * The order mirrors the descriptor: the class's own type serializer first, then
     * YapilyConfigurationSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        YapilyMethodItem.childSerializers()
            .get(0), YapilyConfigurationSerializer
    )
}

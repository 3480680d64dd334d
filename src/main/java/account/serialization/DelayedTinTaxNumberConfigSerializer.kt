/*
 * Converts DelayedTinTaxNumberConfig to and from a kotlinx.serialization format as a structure of
 * five elements, numbered 0 to 4: validationRule, example, displayName, keyboardType and
 * skippable. The descriptor fixes these indices, and serialize, childSerializers and deserialize
 * must all use the same index for each field. The KeyboardType serializer is taken from
 * DelayedTinTaxNumberConfig.childSerializers at index 3. Every element is handled as nullable.
 */
package account.serialization

import com.tormetor.android.stocks.common.domain.model.onboarding.KeyboardType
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
import kotlinx.serialization.internal.StringSerializer

object DelayedTinTaxNumberConfigSerializer : GeneratedSerializer<DelayedTinTaxNumberConfig> {
    /**
     * Each addElement call gets the index of its position in this list. The false argument marks
     * that element as not optional in the descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.account.DelayedTinTaxNumberConfig", this, 5).apply {
        addElement("validationRule", false)
        addElement("example", false)
        addElement("displayName", false)
        addElement("keyboardType", false)
        addElement("skippable", false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: DelayedTinTaxNumberConfig) {
        val output = encoder.beginStructure(descriptor)
        val serializer = this

        output.encodeNullableSerializableElement(serializer.descriptor, 0, StringSerializer, value.validationRule)
        output.encodeNullableSerializableElement(serializer.descriptor, 1, StringSerializer, value.example)
        output.encodeNullableSerializableElement(serializer.descriptor, 2, StringSerializer, value.displayName)
        // The index 3 serializer is read from DelayedTinTaxNumberConfig.childSerializers and cast.
        // Writing, describing and reading keyboardType therefore all use the same instance.
        output.encodeNullableSerializableElement(serializer.descriptor, 3, DelayedTinTaxNumberConfig.childSerializers[3] as KSerializer<KeyboardType>, value.keyboardType)
        output.encodeNullableSerializableElement(serializer.descriptor, 4, BooleanSerializer, value.skippable)
        output.endStructure(descriptor)
    }

    /**
     * Gives formats one serializer for each element index, in descriptor order, each wrapped with
     * nullable to match the nullable encode and decode calls.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        (DelayedTinTaxNumberConfig.childSerializers[3] as KSerializer<KeyboardType>).nullable,
        BooleanSerializer.nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): DelayedTinTaxNumberConfig {
        val dec = decoder.beginStructure(descriptor)
        val serializer = this
        val serializers = DelayedTinTaxNumberConfig.childSerializers
        // The result is not used; elements are always read by index.
        dec.decodeSequentially()
        // Bit i is set once element i has been read. E.g. input holding only validationRule and
        // keyboardType gives 0x1 or 0x8 = 0x9. The mask records which elements were read.
        var bitMask0 = 0
        // Each local starts as null, so an element that is absent from the input reaches the
        // constructor as null.
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: KeyboardType? = null
        var local4: Boolean? = null
        // Reads element indices until the decoder returns DECODE_DONE. Elements may arrive in any
        // order, and an index outside 0 to 4 throws UnknownFieldException.
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(serializer.descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The current local is passed as the previous value. If an index appears
                    // twice, the local keeps the value decoded last.
                    local0 = dec.decodeNullableSerializableElement(serializer.descriptor, 0, StringSerializer, local0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    local1 = dec.decodeNullableSerializableElement(serializer.descriptor, 1, StringSerializer, local1)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    local2 = dec.decodeNullableSerializableElement(serializer.descriptor, 2, StringSerializer, local2)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    local3 = dec.decodeNullableSerializableElement(serializer.descriptor, 3, serializers[3] as KSerializer<KeyboardType>, local3)
                    bitMask0 = bitMask0 or 0x8
                }
                4 -> {
                    local4 = dec.decodeNullableSerializableElement(serializer.descriptor, 4, BooleanSerializer, local4)
                    bitMask0 = bitMask0 or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        // The constructor takes its arguments by position, so they must stay in element order 0 to
        // 4.
        return DelayedTinTaxNumberConfig(local0, local1, local2, local3, local4)
    }

    fun c() {}
}

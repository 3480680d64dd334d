/*
 * Reads and writes NinConfig with kotlinx.serialization through a hand-built descriptor of five
 * required elements. validationRule, example and displayName are strings, keyboardType uses the
 * serializer NinConfig exposes at index 3 of its child serializer array, and optional is a
 * boolean. deserialize collects the elements in whatever order the decoder yields them, marks each
 * one in a bit mask and passes the mask and values to the NinConfig constructor. serialize hands
 * the whole body to NinConfig's write$Self between beginStructure and endStructure.
 */
package app.model.codecs

import com.tormetor.android.stocks.common.domain.model.onboarding.KeyboardType
import com.tormetor.android.stocks.onboarding.sdk.domain.step.nin.NinConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object NinConfigSerializer : GeneratedSerializer<NinConfig> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.onboarding.sdk.domain.step.nin.NinConfig", this, 5
    ).apply {
        addElement("validationRule", isOptional = false)
        addElement("example", isOptional = false)
        addElement("displayName", isOptional = false)
        addElement("keyboardType", isOptional = false)
        addElement("optional", isOptional = false)
    }

    /**
     * The order must match the descriptor; entry 3 is the same serializer deserialize uses for
     * keyboardType, so both sides treat it alike.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        NinConfig.`$childSerializers`[3],
        BooleanSerializer
    )

    override fun deserialize(decoder: Decoder): NinConfig {
        // There is one bit per element, from 0x1 for validationRule to 0x10 for optional; input
        // with all five gives 0x1F (31), and input lacking example gives 0x1D (29).
        var bitMask = 0
        var validationRule: String? = null
        var example: String? = null
        var displayName: String? = null
        var keyboardType: KeyboardType? = null
        // If the optional element is missing, this stays false, and the clear 0x10 bit still shows
        // that it was absent.
        var optional = false

        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = NinConfig.`$childSerializers`
        compositeDecoder.decodeSequentially()
        var loop = true
        while (loop) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                0 -> {
                    validationRule = compositeDecoder.decodeStringElement(descriptor, index)
                    bitMask = bitMask or 0x1
                }

                1 -> {
                    example = compositeDecoder.decodeStringElement(descriptor, index)
                    bitMask = bitMask or 0x2
                }

                2 -> {
                    displayName = compositeDecoder.decodeStringElement(descriptor, index)
                    bitMask = bitMask or 0x4
                }

                3 -> {
                    // The value read so far is passed as the previous value; the cast makes the
                    // result a KeyboardType and throws ClassCastException for any other type.
                    keyboardType = compositeDecoder.decodeSerializableElement(
                        descriptor, index, childSerializers[3], keyboardType
                    ) as KeyboardType
                    bitMask = bitMask or 0x8
                }

                4 -> {
                    optional = compositeDecoder.decodeBooleanElement(descriptor, index)
                    bitMask = bitMask or 0x10
                }

                CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)

        // The trailing null fills the constructor's last parameter, which no element feeds.
        return NinConfig(
            bitMask,
            validationRule,
            example,
            displayName,
            keyboardType,
            optional,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: NinConfig) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // All element writing is left to write$Self; this method only opens and closes the
        // structure around it.
        NinConfig.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

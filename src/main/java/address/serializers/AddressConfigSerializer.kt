/*
 * Converts AddressConfig to and from any kotlinx.serialization format by hand, in the shape the
 * serialization plugin produces. The descriptor fixes seven element names and their indices, and
 * childSerializers gives the serializer for each index. deserialize reads elements by index into
 * locals and records each one in a bit mask. It then hands the mask and the values to
 * AddressConfig's serialization constructor. Serializing goes the other way through
 * AddressConfig.write$Self, so the element order in the descriptor, in childSerializers and in the
 * when branches must stay in step.
 */
package address.serializers

import com.tormetor.android.stocks.common.domain.model.onboarding.KeyboardType
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.AddressConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.AddressType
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

/**
 * Serializer for the address config object.
 */
@Suppress("TooManyFunctions", "NestedBlockDepth")
object AddressConfigSerializer : GeneratedSerializer<AddressConfig> {

    /**
     * Element n here is index n in deserialize and childSerializers; each element is added with
     * isOptional false, and the serial name is the full class name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.onboarding.sdk.domain.step.address.AddressConfig",
        this,
        7
    ).apply {
        addElement("type", false)
        addElement("lookup", false)
        addElement("postcodeValidationRule", false)
        addElement("postcodeKeyboardType", false)
        addElement("postcodeExample", false)
        addElement("cityExample", false)
        addElement("provinceValidationRule", false)
    }

    /**
     * Indices 0 and 3, the AddressType and KeyboardType fields, reuse the serializers that
     * AddressConfig keeps in its childSerializers array; of the seven, only the province rule
     * accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = AddressConfig.`$childSerializers`
        return arrayOf(
            serializers[0],
            BooleanSerializer,
            StringSerializer,
            serializers[3],
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): AddressConfig = decoder.decodeStructure(descriptor) {
        val serializers = AddressConfig.`$childSerializers`
        // The result is not used: elements are always decoded by index.
        decodeSequentially()

        // If the input carries only type, lookup and postcodeValidationRule, seen ends as 1 or 2
        // or 4 = 7, and all seven elements give 0x7F; fields never read keep these initial values,
        // so a missing lookup stays false.
        var seen = 0
        var type: AddressType? = null
        var lookup = false
        var postcodeValidationRule: String? = null
        var postcodeKeyboardType: KeyboardType? = null
        var postcodeExample: String? = null
        var cityExample: String? = null
        var provinceValidationRule: String? = null

        loop@ while (true) {
            // Any index other than DECODE_DONE or 0 to 6 ends decoding with UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The value decoded so far is passed as previousValue, so a repeated key is
                    // decoded again against it rather than rejected.
                    type = decodeSerializableElement(descriptor, index, serializers[0], type) as AddressType?
                    seen = seen or 1
                }
                1 -> {
                    lookup = decodeBooleanElement(descriptor, index)
                    seen = seen or 2
                }
                2 -> {
                    postcodeValidationRule = decodeStringElement(descriptor, index)
                    seen = seen or 4
                }
                3 -> {
                    postcodeKeyboardType = decodeSerializableElement(descriptor, index, serializers[3], postcodeKeyboardType) as KeyboardType? // ktlint-disable max-line-length
                    seen = seen or 8
                }
                4 -> {
                    postcodeExample = decodeStringElement(descriptor, index)
                    seen = seen or 0x10
                }
                5 -> {
                    cityExample = decodeStringElement(descriptor, index)
                    seen = seen or 0x20
                }
                6 -> {
                    provinceValidationRule = decodeNullableSerializableElement(descriptor, 6, StringSerializer, provinceValidationRule) // ktlint-disable max-line-length
                    seen = seen or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Bit n of seen marks element n as read.
        AddressConfig(
            seen,
            type,
            lookup,
            postcodeValidationRule,
            postcodeKeyboardType,
            postcodeExample,
            cityExample,
            provinceValidationRule,
            null
        )
    }

    /**
     * Field writing is delegated to AddressConfig.write$Self, given the composite encoder opened
     * here and this descriptor.
     */
    override fun serialize(encoder: Encoder, value: AddressConfig) = encoder.encodeStructure(descriptor) {
        AddressConfig.`write$Self`(
            value,
            this,
            descriptor
        )
    }
}

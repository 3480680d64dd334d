/*
 * Maps AddressDetails to and from kotlinx.serialization formats as two elements, currentAddress
 * and previousAddress, each a nullable Address handled by AddressSerializer. Decoding fills locals
 * by element index and tracks which were read in a bit mask, which is passed with them to
 * AddressDetails' serialization constructor; encoding hands off to AddressDetails.write$Self.
 */
package address.serializers

import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.Address
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.AddressDetails
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for the address details object.
 */
object AddressDetailsSerializer : GeneratedSerializer<AddressDetails> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.onboarding.sdk.domain.step.address.AddressDetails",
        this,
        2
    ).apply {
        // Both elements are added as optional, so an input may carry either, both or neither.
        addElement("currentAddress", true)
        addElement("previousAddress", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AddressSerializer.nullable,
        AddressSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): AddressDetails = decoder.decodeStructure(descriptor) {
        // The result is not used: elements are always decoded by index.
        decodeSequentially()

        // An input with only currentAddress leaves seen at 1 and previousAddress null; both
        // elements give 3, and an empty object gives 0.
        var seen = 0
        var currentAddress: Address? = null
        var previousAddress: Address? = null

        loop@ while (true) {

            // Indices other than DECODE_DONE, 0 and 1 throw UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // A null in the input is kept as null; otherwise AddressSerializer decodes the
                    // nested object, with the current value given as previousValue.
                    currentAddress = decodeNullableSerializableElement(descriptor, 0, AddressSerializer, currentAddress) // ktlint-disable max-line-length
                    seen = seen or 1
                }
                1 -> {
                    previousAddress = decodeNullableSerializableElement(descriptor, 1, AddressSerializer, previousAddress) // ktlint-disable max-line-length
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Bit n of seen marks element n as read.
        AddressDetails(seen, currentAddress, previousAddress, null)
    }

    override fun serialize(encoder: Encoder, value: AddressDetails) = encoder.encodeStructure(descriptor) {
        AddressDetails.`write$Self`(
            value,
            this,
            descriptor
        )
    }
}

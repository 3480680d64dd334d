/*
 * Reads and writes Address through kotlinx.serialization as eight string elements. The descriptor
 * marks building, number, numberAddition, province and county optional, and street, city and
 * postalCode not optional. These match the nullable and plain StringSerializer entries in
 * childSerializers. deserialize takes elements in any order by index into locals and sets one bit
 * of seen per element. It then passes the mask and the values to Address's serialization
 * constructor; serialize delegates to Address.write$Self.
 */
package address.serializers

import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.Address
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for each instance of the address object.
 */
@Suppress("TooManyFunctions", "NestedBlockDepth")
object AddressSerializer : GeneratedSerializer<Address> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.onboarding.sdk.domain.step.address.Address",
        this,
        8
    ).apply {
        addElement("building", true)
        addElement("street", false)
        addElement("number", true)
        addElement("numberAddition", true)
        addElement("city", false)
        addElement("postalCode", false)
        addElement("province", true)
        addElement("county", true)
    }

    /**
     * The order must match the descriptor: indices 1, 4 and 5 are the plain strings street, city
     * and postalCode, and the rest accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): Address = decoder.decodeStructure(descriptor) {
        // The result is not used: elements are always decoded by index.
        decodeSequentially()

        // Bits 0x1 to 0x80 mark elements 0 to 7, so an address with only street, city and
        // postalCode yields 2 or 0x10 or 0x20 = 0x32, and its five nullable fields stay null.
        var seen = 0
        var building: String? = null
        var street: String? = null
        var number: String? = null
        var numberAddition: String? = null
        var city: String? = null
        var postalCode: String? = null
        var province: String? = null
        var county: String? = null

        loop@ while (true) {
            // An index outside 0 to 7, other than DECODE_DONE, throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Nullable elements go through decodeNullableSerializableElement so that an
                    // explicit null is accepted; the three non-nullable ones use
                    // decodeStringElement.
                    building = decodeNullableSerializableElement(descriptor, 0, StringSerializer, building)
                    seen = seen or 1
                }
                1 -> {
                    // A repeated street key is not rejected; the later value overwrites the local.
                    street = decodeStringElement(descriptor, index)
                    seen = seen or 2
                }
                2 -> {
                    number = decodeNullableSerializableElement(descriptor, 2, StringSerializer, number)
                    seen = seen or 4
                }
                3 -> {
                    numberAddition = decodeNullableSerializableElement(descriptor, 3, StringSerializer, numberAddition) // ktlint-disable max-line-length
                    seen = seen or 8
                }
                4 -> {
                    city = decodeStringElement(descriptor, index)
                    seen = seen or 0x10
                }
                5 -> {
                    postalCode = decodeStringElement(descriptor, index)
                    seen = seen or 0x20
                }
                6 -> {
                    province = decodeNullableSerializableElement(descriptor, 6, StringSerializer, province)
                    seen = seen or 0x40
                }
                7 -> {
                    county = decodeNullableSerializableElement(descriptor, 7, StringSerializer, county)
                    seen = seen or 0x80
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Bit n of seen marks element n as read.
        Address(seen, building, street, number, numberAddition, city, postalCode, province, county, null) // ktlint-disable max-line-length
    }

    /**
     * Writing is done by Address.write$Self with this composite encoder and descriptor.
     */
    override fun serialize(encoder: Encoder, value: Address) = encoder.encodeStructure(descriptor) {
        Address.`write$Self`(
            value,
            this,
            descriptor
        )
    }
}

/*
 * Converts RenravoAddress to and from a nine-element structure of strings. Elements 0, 3, 6 and 8
 * (building, numberAddition, province, county) are declared optional and use nullable string
 * serializers; the other five are required plain strings. deserialize collects values and a
 * presence mask in a loop, then passes both to the RenravoAddress constructor in descriptor order.
 * serialize writes the required elements unconditionally and the optional ones only when needed.
 */
package app.serializers2

import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoAddress
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object RenravoAddressSerializer : GeneratedSerializer<RenravoAddress> {
    /**
     * The second argument of addElement marks an element as optional. The order of these calls
     * fixes the indices used in childSerializers, deserialize and serialize, so moving one element
     * means changing all of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoAddress", this, 9).apply {
        addElement("building", true)
        addElement("street", false)
        addElement("number", false)
        addElement("numberAddition", true)
        addElement("city", false)
        addElement("postalCode", false)
        addElement("province", true)
        addElement("country", false)
        addElement("county", true)
    }

    /**
     * Entry i here matches element i of the descriptor, so the four nullable entries line up with
     * the four optional elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer, StringSerializer, StringSerializer.nullable, StringSerializer, StringSerializer, StringSerializer.nullable, StringSerializer, StringSerializer.nullable)

    @SuppressWarnings("LongMethod", "CyclomaticComplexMethod")
    override fun deserialize(decoder: Decoder): RenravoAddress {
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var flag = true
        var building: String? = null
        var number: String? = null
        var numberAddition: String? = null
        var street: String? = null
        var city: String? = null
        var postalCode: String? = null
        var province: String? = null
        var country: String? = null
        var county: String? = null
        // Bit i is set when element i is read, so 0x100 marks county. Example: an input with only
        // street, number, city, postalCode and country gives 2 + 4 + 0x10 + 0x20 + 0x80 = 182, and
        // the missing optional fields stay null.
        var bitMask = 0

        while (flag) {
            // -1 is DECODE_DONE and ends the loop; indices with no branch throw
            // UnknownFieldException. If a key repeats, its variable is replaced by the later value
            // and its bit stays set.
            when (val decodeElementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    flag = false
                }
                0 -> {
                    // Optional strings go through decodeNullableSerializableElement so that an
                    // explicit null in the input is accepted. Required ones use
                    // decodeStringElement.
                    building = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, building)
                    bitMask = bitMask or 1
                }
                1 -> {
                    street = composite.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    number = composite.decodeStringElement(descriptor, 2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    numberAddition = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, numberAddition)
                    bitMask = bitMask or 8
                }
                4 -> {
                    city = composite.decodeStringElement(descriptor, 4)
                    bitMask = bitMask or 0x10
                }
                5 -> {
                    postalCode = composite.decodeStringElement(descriptor, 5)
                    bitMask = bitMask or 0x20
                }
                6 -> {
                    province = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, province)
                    bitMask = bitMask or 0x40
                }
                7 -> {
                    country = composite.decodeStringElement(descriptor, 7)
                    bitMask = bitMask or 0x80
                }
                8 -> {
                    county = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, county)
                    bitMask = bitMask or 0x100
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }

        composite.endStructure(descriptor)

        return RenravoAddress(bitMask, building, street, number, numberAddition, city, postalCode, province, country, county)
    }

    @SuppressWarnings("CyclomaticComplexMethod")
    override fun serialize(encoder: Encoder, value: RenravoAddress) {
        val composite = encoder.beginStructure(descriptor)

        // Optional elements are written when the value is non-null or when the format asks for
        // defaults through shouldEncodeElementDefault. A null building under a format that does
        // not encode defaults leaves the key out entirely.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.building != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.building)
        }

        // Required strings are always written, in descriptor order.
        composite.encodeStringElement(descriptor, 1, value.street)
        composite.encodeStringElement(descriptor, 2, value.number)

        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.numberAddition != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.numberAddition)
        }

        composite.encodeStringElement(descriptor, 4, value.city)
        composite.encodeStringElement(descriptor, 5, value.postalCode)

        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.province != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.province)
        }

        composite.encodeStringElement(descriptor, 7, value.country)

        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.county != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.county)
        }

        composite.endStructure(descriptor)
    }
}

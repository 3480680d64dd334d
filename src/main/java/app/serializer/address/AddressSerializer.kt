/*
 * Converts Address to and from kotlinx.serialization structures with nine elements, indexed in
 * descriptor order from country to building. deserialize reads the elements in whatever order the
 * decoder reports them, keeps a bitmask of the indexes it saw and passes that mask with the values
 * to Address. serialize writes all nine elements in index order, including the nullable ones even
 * when they are null. The country element uses the serializer from Address.childSerializers, while
 * the string elements use StringSerializer directly.
 */
package app.serializer.address

import com.tormetor.android.stocks.common.domain.model.address.Address
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object AddressSerializer : GeneratedSerializer<Address> {
    private val serialDescriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.address.Address", this, 9).apply {
            addElement("country", false)
            addElement("street", false)
            addElement("number", false)
            addElement("city", false)
            addElement("postalCode", false)
            addElement("addition", false)
            addElement("province", false)
            addElement("county", false)
            addElement("building", false)
        }

    override val descriptor: SerialDescriptor
        get() = serialDescriptor

    override fun deserialize(decoder: Decoder): Address {
        val desc = serialDescriptor
        val composite: CompositeDecoder = decoder.beginStructure(desc)
        val childSerializers = Address.childSerializers
        // The result is not used; elements are always read through the index loop below.
        composite.decodeSequentially()
        var building: String? = null
        var country: Country? = null
        var street: String? = null
        var number: String? = null
        var city: String? = null
        var postalCode: String? = null
        var addition: String? = null
        var province: String? = null
        var county: String? = null
        var reading = true
        var seen = 0
        while (reading) {
            // -1 is the decoder's end-of-structure signal, and any other index outside 0 to 8
            // throws UnknownFieldException. Each index i sets bit 1 shl i in seen, so a full
            // address ends with 0x1FF and a city alone sets 0x8. A repeated key overwrites the
            // value and leaves its bit set.
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> {
                    // The current value is passed as the old value that the decoder may merge into
                    // when an element repeats.
                    country = composite.decodeSerializableElement(desc, 0, childSerializers[0], country) as Country?
                    seen = seen or 1
                }
                1 -> {
                    street = composite.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    number = composite.decodeNullableSerializableElement(desc, 2, StringSerializer, number)
                    seen = seen or 4
                }
                3 -> {
                    city = composite.decodeStringElement(desc, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    postalCode = composite.decodeStringElement(desc, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    addition = composite.decodeNullableSerializableElement(desc, 5, StringSerializer, addition)
                    seen = seen or 0x20
                }
                6 -> {
                    province = composite.decodeNullableSerializableElement(desc, 6, StringSerializer, province)
                    seen = seen or 0x40
                }
                7 -> {
                    county = composite.decodeNullableSerializableElement(desc, 7, StringSerializer, county)
                    seen = seen or 0x80
                }
                8 -> {
                    building = composite.decodeNullableSerializableElement(desc, 8, StringSerializer, building)
                    seen = seen or 0x100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // Elements that were never read stay null and keep their bits clear; the mask goes first,
        // so Address receives which elements were present alongside the values.
        return Address(seen, country, street, number, city, postalCode, addition, province, county, building)
    }

    override fun serialize(encoder: Encoder, value: Address) {
        val desc = serialDescriptor
        val composite: CompositeEncoder = encoder.beginStructure(desc)
        // The cast is unchecked, so childSerializers[0] must be the Country serializer, matching
        // the decode side.
        @Suppress("UNCHECKED_CAST")
        composite.encodeSerializableElement(desc, 0, Address.childSerializers[0] as KSerializer<Country>, value.country)
        composite.encodeStringElement(desc, 1, value.street)
        val stringSerializer = StringSerializer
        // Null values are handed to the encoder rather than skipped, and the format decides
        // whether they appear in the output.
        composite.encodeNullableSerializableElement(desc, 2, stringSerializer, value.number)
        composite.encodeStringElement(desc, 3, value.city)
        composite.encodeStringElement(desc, 4, value.postalCode)
        composite.encodeNullableSerializableElement(desc, 5, stringSerializer, value.addition)
        composite.encodeNullableSerializableElement(desc, 6, stringSerializer, value.province)
        composite.encodeNullableSerializableElement(desc, 7, stringSerializer, value.county)
        composite.encodeNullableSerializableElement(desc, 8, stringSerializer, value.building)
        composite.endStructure(desc)
    }

    /**
     * Entry positions must match element indexes; nullable elements 2 and 5 to 8 go through
     * nullable, matching their nullable encode and decode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = Address.childSerializers
        val stringSerializer = StringSerializer
        return arrayOf(
            serializers[0],
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable
        )
    }
}

/*
 * Converts RenravoPersonalDetails to and from a structure of four required strings (nationality,
 * firstName, lastName, dateOfBirth) and one optional nullable string, secondNationality.
 * deserialize gathers values and a presence mask in a loop that ends at DECODE_DONE, then passes
 * both to the constructor in descriptor order. serialize always writes the four required strings
 * and writes secondNationality only when needed.
 */
package app.serializers2

import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoPersonalDetails
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object RenravoPersonalDetailsSerializer : GeneratedSerializer<RenravoPersonalDetails> {
    /**
     * Only secondNationality is declared optional, which matches the single nullable entry in
     * childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoPersonalDetails", this, 5).apply {
        addElement("nationality", false)
        addElement("firstName", false)
        addElement("lastName", false)
        addElement("dateOfBirth", false)
        addElement("secondNationality", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer.nullable)

    @SuppressWarnings("CyclomaticComplexMethod")
    override fun deserialize(decoder: Decoder): RenravoPersonalDetails {
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var flag = true
        var nationality: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: String? = null
        var secondNationality: String? = null
        // Bits 1, 2, 4, 8 and 0x10 follow element indices 0 to 4. Example: all four required
        // strings without secondNationality give 15; adding secondNationality, even as an explicit
        // null, gives 31.
        var bitMask = 0

        while (flag) {
            // -1 is DECODE_DONE. Unlisted indices throw UnknownFieldException, and a repeated key
            // overwrites the earlier value.
            when (val decodeElementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    flag = false
                }
                0 -> {
                    nationality = composite.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    firstName = composite.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    lastName = composite.decodeStringElement(descriptor, 2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    dateOfBirth = composite.decodeStringElement(descriptor, 3)
                    bitMask = bitMask or 8
                }
                4 -> {
                    // The nullable path accepts an explicit null, which leaves secondNationality
                    // null but still sets its bit.
                    secondNationality = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, secondNationality)
                    bitMask = bitMask or 0x10
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }

        composite.endStructure(descriptor)

        return RenravoPersonalDetails(bitMask, nationality, firstName, lastName, dateOfBirth, secondNationality)
    }

    @SuppressWarnings("CyclomaticComplexMethod")
    override fun serialize(encoder: Encoder, value: RenravoPersonalDetails) {
        val composite = encoder.beginStructure(descriptor)

        composite.encodeStringElement(descriptor, 0, value.nationality)
        composite.encodeStringElement(descriptor, 1, value.firstName)
        composite.encodeStringElement(descriptor, 2, value.lastName)
        composite.encodeStringElement(descriptor, 3, value.dateOfBirth)

        // secondNationality is written when it is non-null or when the format asks for defaults.
        // Under a format that does not encode defaults, a null value produces no key in the
        // output.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.secondNationality != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.secondNationality)
        }

        composite.endStructure(descriptor)
    }
}

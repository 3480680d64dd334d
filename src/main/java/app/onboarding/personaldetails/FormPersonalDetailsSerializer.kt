/*
 * Converts FormPersonalDetails to and from an eleven-element kotlinx.serialization structure,
 * tying each property to a fixed index from 0 to 10. The descriptor defines the names and order,
 * and childSerializers, deserialize and serialize all rely on those same indices. Positions 6
 * (gender) and 7 (dateOfBirth) take their serializers from FormPersonalDetails.childSerializers.
 * Decoding starts from defaults, which are empty strings and nulls, and overwrites only the
 * elements present in the input. Encoding skips any element that still holds its default unless
 * the format asks for defaults.
 */
package app.onboarding.personaldetails

import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.Gender
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import java.util.Date

object FormPersonalDetailsSerializer : GeneratedSerializer<FormPersonalDetails> {
    /**
     * Every element is optional, so input that lacks any of them still decodes. The order of these
     * addElement calls fixes the indices used below, so reordering them would send values to the
     * wrong properties.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails",
            this,
            11,
        ).apply {
            addElement("email", isOptional = true)
            addElement("countryOfResidence", isOptional = true)
            addElement("nationality", isOptional = true)
            addElement("firstName", isOptional = true)
            addElement("lastName", isOptional = true)
            addElement("secondNationality", isOptional = true)
            addElement("gender", isOptional = true)
            addElement("dateOfBirth", isOptional = true)
            addElement("cityOfBirth", isOptional = true)
            addElement("countryOfBirth", isOptional = true)
            addElement("phoneNumber", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Element types follow descriptor order: five non-null strings, then six nullable
        // elements. Entries 6 and 7 wrap the model's own serializers as nullable.
        return FormPersonalDetails.childSerializers.let {
            arrayOf(
                String.serializer(), String.serializer(), String.serializer(),
                String.serializer(), String.serializer(), String.serializer().nullable,
                it[6].nullable, it[7].nullable, String.serializer().nullable,
                String.serializer().nullable, String.serializer().nullable
            )
        }
    }

    /**
     * Reads element indices until the decoder reports DECODE_DONE, then builds the model. Any
     * index outside 0–10 raises UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): FormPersonalDetails {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        val l = FormPersonalDetails.childSerializers
        // The result is not used; elements are always read by index.
        composite.decodeSequentially()
        // These starting values are the same defaults that serialize omits. An element left out
        // when encoding therefore decodes back to the same value.
        var email = ""
        var countryOfResidence = ""
        var nationality = ""
        var firstName = ""
        var lastName = ""
        var secondNationality: String? = null
        var gender: Gender? = null
        var dateOfBirth: Date? = null
        var cityOfBirth: String? = null
        var countryOfBirth: String? = null
        var phoneNumber: String? = null
        // Any non-zero start value enters the loop, and the variable is set to 0 only on
        // DECODE_DONE.
        var index = 1
        while (index != 0) {
            // Elements may arrive in any order, and each index writes only its own variable.
            when (val i = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> index = 0
                0 -> email =
                    composite.decodeStringElement(desc, 0)
                1 -> countryOfResidence =
                    composite.decodeStringElement(desc, 1)
                2 -> nationality =
                    composite.decodeStringElement(desc, 2)
                3 -> firstName =
                    composite.decodeStringElement(desc, 3)
                4 -> lastName =
                    composite.decodeStringElement(desc, 4)
                5 -> secondNationality =
                    composite.decodeNullableSerializableElement(
                        desc,
                        5,
                        String.serializer(),
                        secondNationality
                    )
                // Gender and date of birth are decoded with the serializers at positions 6 and 7
                // of the model's table, matching what childSerializers and serialize use.
                6 -> gender = composite.decodeNullableSerializableElement(desc, 6, l[6], gender)
                7 -> dateOfBirth =
                    composite.decodeNullableSerializableElement(desc, 7, l[7], dateOfBirth)
                8 -> cityOfBirth =
                    composite.decodeNullableSerializableElement(
                        desc,
                        8,
                        String.serializer(),
                        cityOfBirth
                    )
                9 -> countryOfBirth =
                    composite.decodeNullableSerializableElement(
                        desc,
                        9,
                        String.serializer(),
                        countryOfBirth
                    )
                10 -> phoneNumber =
                    composite.decodeNullableSerializableElement(
                        desc,
                        10,
                        String.serializer(),
                        phoneNumber
                    )

                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(desc)
        // Arguments are positional and follow descriptor order. Adding an element needs a matching
        // change here, in the descriptor, in childSerializers and in both when branches.
        return FormPersonalDetails(
            email,
            countryOfResidence,
            nationality,
            firstName,
            lastName,
            secondNationality,
            gender,
            dateOfBirth,
            cityOfBirth,
            countryOfBirth,
            phoneNumber,
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: FormPersonalDetails) {
        val output = encoder.beginStructure(descriptor)
        // An element is written when the format requests defaults or when its value differs from
        // the default. For example, an empty email is omitted unless defaults are encoded.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.email != "")
            output.encodeStringElement(descriptor, 0, value.email)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.countryOfResidence != "")
            output.encodeStringElement(descriptor, 1, value.countryOfResidence)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.nationality != "")
            output.encodeStringElement(descriptor, 2, value.nationality)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.firstName != "")
            output.encodeStringElement(descriptor, 3, value.firstName)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.lastName != "")
            output.encodeStringElement(descriptor, 4, value.lastName)
        // For the nullable elements, a non-null value is always written. A null value is written
        // as an explicit null only when shouldEncodeElementDefault returns true.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.secondNationality != null)
            output.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                value.secondNationality
            )

        // Gender and date of birth are read into locals and written with the model's serializers
        // at indices 6 and 7, mirroring how deserialize reads them.
        val pnr = value.gender
        val l =
            FormPersonalDetails.childSerializers
        if (output.shouldEncodeElementDefault(descriptor, 6) || pnr != null)
            output.encodeNullableSerializableElement(descriptor, 6, l[6], pnr)
        val pnc = value.dateOfBirth
        if (output.shouldEncodeElementDefault(descriptor, 7) || pnc != null)
            output.encodeNullableSerializableElement(descriptor, 7, l[7], pnc)
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.cityOfBirth != null)
            output.encodeNullableSerializableElement(
                descriptor,
                8,
                String.serializer(),
                value.cityOfBirth
            )
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.countryOfBirth != null)
            output.encodeNullableSerializableElement(
                descriptor,
                9,
                String.serializer(),
                value.countryOfBirth
            )
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.phoneNumber != null)
            output.encodeNullableSerializableElement(
                descriptor,
                10,
                String.serializer(),
                value.phoneNumber
            )
        // The structure is closed once, after the conditional writes for indices 0 through 10 in
        // ascending order.
        output.endStructure(descriptor)
    }
}

/*
 * Converts PersonalDetails to and from any kotlinx.serialization format as a twelve-element
 * structure whose positions are fixed by the descriptor. The descriptor, the deserialize branches,
 * the serialize index arguments and childSerializers all share one index order, so reordering or
 * adding an element means changing all four together. deserialize accepts elements in any order
 * and uses a bitmask to insist only on email. serialize calls the encoder for every element in
 * index order, nulls included.
 */
package app.onboarding.steps

import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.Gender
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetails
import java.util.Date
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PersonalDetailsSerializer : GeneratedSerializer<PersonalDetails> {

  /**
   * Resolved once from the reified type when the object is initialised, then reused for both
   * reading and writing gender at index 2.
   */
  private val genderSerializer: KSerializer<Gender> = serializer()
  /**
   * Looks up the Date serializer in the format's serializers module when it is used, so a format
   * that handles dateOfBirth (index 5) needs a contextual serializer registered for Date.
   */
  private val dateSerializer: KSerializer<Date> = ContextualSerializer(Date::class)

  /**
   * The count 12 must match the addElement calls below. Only email is marked non-optional, so the
   * descriptor reports every other element as having a default.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetails", this, 12).apply {
    addElement("countryOfResidence", isOptional = true)
    addElement("nationality", isOptional = true)
    addElement("gender", isOptional = true)
    addElement("firstName", isOptional = true)
    addElement("lastName", isOptional = true)
    addElement("dateOfBirth", isOptional = true)
    addElement("email", isOptional = false)
    addElement("acceptTerms", isOptional = true)
    addElement("phoneNumber", isOptional = true)
    addElement("secondNationality", isOptional = true)
    addElement("cityOfBirth", isOptional = true)
    addElement("countryOfBirth", isOptional = true)
  }

  override fun deserialize(decoder: Decoder): PersonalDetails {
    return decoder.decodeStructure(descriptor) {
      // Defaults used when an element is absent from the input: empty strings for the non-null
      // text fields, false for acceptTerms and null for the rest.
      var countryOfResidence = ""
      var nationality = ""
      var gender: Gender? = null
      var firstName = ""
      var lastName = ""
      var dateOfBirth: Date? = null
      var email = ""
      var acceptTerms = false
      var phoneNumber: String? = null
      var secondNationality: String? = null
      var cityOfBirth: String? = null
      var countryOfBirth: String? = null
      // Holds one bit per element index, bit n being 1 shl n. For example, input with
      // countryOfResidence and email gives 0x1 or 0x40 = 0x41.
      var seen = 0

      loop@ while (true) {
        // decodeElementIndex reports indices in input order, not descriptor order, so each branch
        // just stores its value. A repeated key overwrites the earlier value and sets the same bit
        // again.
        when (val index = decodeElementIndex(descriptor)) {
          0 -> { countryOfResidence = decodeStringElement(descriptor, index); seen = seen or 0x1 }
          1 -> { nationality = decodeStringElement(descriptor, index); seen = seen or 0x2 }
          // The current value is passed as the previous-value argument. Gender may decode to null
          // and still count as seen.
          2 -> { gender = decodeNullableSerializableElement(descriptor, index, genderSerializer, gender); seen = seen or 0x4 }
          3 -> { firstName = decodeStringElement(descriptor, index); seen = seen or 0x8 }
          4 -> { lastName = decodeStringElement(descriptor, index); seen = seen or 0x10 }
          5 -> { dateOfBirth = decodeNullableSerializableElement(descriptor, index, dateSerializer, dateOfBirth); seen = seen or 0x20 }
          6 -> { email = decodeStringElement(descriptor, index); seen = seen or 0x40 }
          7 -> { acceptTerms = decodeBooleanElement(descriptor, index); seen = seen or 0x80 }
          8 -> { phoneNumber = decodeNullableSerializableElement(descriptor, index, String.serializer(), phoneNumber); seen = seen or 0x100 }
          9 -> { secondNationality = decodeNullableSerializableElement(descriptor, index, String.serializer(), secondNationality); seen = seen or 0x200 }
          10 -> { cityOfBirth = decodeNullableSerializableElement(descriptor, index, String.serializer(), cityOfBirth); seen = seen or 0x400 }
          11 -> { countryOfBirth = decodeNullableSerializableElement(descriptor, index, String.serializer(), countryOfBirth); seen = seen or 0x800 }
          // DECODE_DONE ends the structure. Any other index outside 0..11 is rejected with
          // UnknownFieldException rather than skipped.
          CompositeDecoder.DECODE_DONE -> break@loop
          else -> throw UnknownFieldException(index)
        }
      }
      // "email" is the only required element
      if ((seen and 0x40) != 0x40) throwMissingFieldException(seen, 0x40, descriptor)

        // With seen = 0x41 the email check passes and the other ten fields keep their defaults.
        // With only firstName (seen = 0x8) the check above throws before this call. The seen mask
        // itself is not passed to the constructor.
        PersonalDetails(
            countryOfResidence = countryOfResidence,
            nationality = nationality,
            gender = gender,
            firstName = firstName,
            lastName = lastName,
            dateOfBirth = dateOfBirth,
            email = email,
            acceptTerms = acceptTerms,
            phoneNumber = phoneNumber,
            secondNationality = secondNationality,
            cityOfBirth = cityOfBirth,
            countryOfBirth = countryOfBirth,
        )
    }
  }

  /**
   * Writes all twelve elements in ascending index order without skipping defaults. Whether null
   * values for gender, dateOfBirth and the last four strings appear in the output is left to the
   * format.
   */
  override fun serialize(encoder: Encoder, value: PersonalDetails) {
    encoder.encodeStructure(descriptor) {
      encodeStringElement(descriptor, 0, value.countryOfResidence)
      encodeStringElement(descriptor, 1, value.nationality)
      encodeNullableSerializableElement(descriptor, 2, genderSerializer, value.gender)
      encodeStringElement(descriptor, 3, value.firstName)
      encodeStringElement(descriptor, 4, value.lastName)
      encodeNullableSerializableElement(descriptor, 5, dateSerializer, value.dateOfBirth)
      encodeStringElement(descriptor, 6, value.email)
      encodeBooleanElement(descriptor, 7, value.acceptTerms)
      encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.phoneNumber)
      encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.secondNationality)
      encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.cityOfBirth)
      encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.countryOfBirth)
    }
  }

  /**
   * Lists the element serializers per index, in descriptor order. The nullable wrappers match the
   * elements that serialize and deserialize treat as nullable, and Boolean at index 7 is for
   * acceptTerms.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val string = String.serializer()
    return arrayOf(
      string,
      string,
      genderSerializer.nullable,
      string,
      string,
      dateSerializer.nullable,
      string,
      Boolean.serializer(),
      string.nullable,
      string.nullable,
      string.nullable,
      string.nullable,
    )
  }
}

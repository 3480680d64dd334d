/*
 * Converts Employment to and from kotlinx.serialization formats as a five-element structure.
 * status, employerName, sector and jobTitle are nullable strings, and employerRegulated is a
 * nullable boolean. Unlike DataSerializer and FinancialDetailsSerializer, deserialize also handles
 * sequential decoding, where all elements are read in index order without asking the decoder for
 * indices. Either path fills a presence bitmask that goes to the Employment constructor, and
 * serialize delegates to Employment.`write$Self`.
 */
package app.onboarding6

import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.Employment
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object EmploymentSerializer : GeneratedSerializer<Employment> {
    /**
     * The count 5 must match the addElement calls. The false flags mark all five elements as not
     * optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.Employment", this, 5).apply {
            addElement("status", false)
            addElement("employerName", false)
            addElement("employerRegulated", false)
            addElement("sector", false)
            addElement("jobTitle", false)
        }

    /**
     * The order must follow the addElement calls: strings at 0, 1, 3 and 4, and the boolean at 2.
     * One String serializer instance is reused for the four string slots.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(
            stringSerializer.nullable,
            stringSerializer.nullable,
            Boolean.serializer().nullable,
            stringSerializer.nullable,
            stringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): Employment {
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        // In sequential mode all five elements are read in index order; otherwise by index below.
        val sequential = beginStructure.decodeSequentially()
        // The presence mask uses bit n for element n. For example, input carrying only sector and
        // jobTitle gives 0x8 or 0x10 = 0x18.
        var i = 0
        var status: String? = null
        var employerName: String? = null
        var employerRegulated: Boolean? = null
        var sector: String? = null
        var jobTitle: String? = null
        // In sequential mode the flag starts false, so the index loop below is skipped entirely.
        // Otherwise the loop runs until the decoder returns -1.
        var b = !sequential
        if (sequential) {
            status = beginStructure.decodeNullableSerializableElement(descriptor, 0, String.serializer(), status)
            employerName = beginStructure.decodeNullableSerializableElement(descriptor, 1, String.serializer(), employerName)
            employerRegulated = beginStructure.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), employerRegulated)
            sector = beginStructure.decodeNullableSerializableElement(descriptor, 3, String.serializer(), sector)
            jobTitle = beginStructure.decodeNullableSerializableElement(descriptor, 4, String.serializer(), jobTitle)
            // 0x1F sets bits 0 through 4, marking all five elements present because sequential
            // mode reads every one of them.
            i = 0x1F
        }
        while (b) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> b = false
                0 -> {
                    // The earlier value is passed as the previous value, so a repeated status key
                    // gives the deserializer the value read before.
                    status = beginStructure.decodeNullableSerializableElement(descriptor, 0, String.serializer(), status)
                    i = i or 0x1
                }
                1 -> {
                    employerName = beginStructure.decodeNullableSerializableElement(descriptor, 1, String.serializer(), employerName)
                    i = i or 0x2
                }
                2 -> {
                    employerRegulated = beginStructure.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), employerRegulated)
                    i = i or 0x4
                }
                3 -> {
                    sector = beginStructure.decodeNullableSerializableElement(descriptor, 3, String.serializer(), sector)
                    i = i or 0x8
                }
                4 -> {
                    jobTitle = beginStructure.decodeNullableSerializableElement(descriptor, 4, String.serializer(), jobTitle)
                    i = i or 0x10
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        // The mask comes first, then the five values in descriptor order, and the final argument
        // is passed as null.
        return Employment(i, status, employerName, employerRegulated, sector, jobTitle, null)
    }

    override fun serialize(encoder: Encoder, value: Employment) {
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        Employment.`write$Self`(value, beginStructure, descriptor)
        beginStructure.endStructure(descriptor)
    }
}

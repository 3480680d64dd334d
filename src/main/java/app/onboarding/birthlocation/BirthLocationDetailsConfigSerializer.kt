/*
 * Converts BirthLocationDetailsConfig to and from a kotlinx.serialization structure with two
 * elements: nationalities, handled by NationalitiesSerializer, and countriesOfBirth, a list of
 * strings. The descriptor fixes the element names at indexes 0 and 1, and childSerializers and
 * deserialize both follow that order. Decoding walks the decoder's element indexes, records in a
 * bit mask which elements were seen, and passes the mask and values to the class constructor.
 * Encoding is handed to the class's write$Self between beginStructure and endStructure.
 */
package app.onboarding.birthlocation

import com.tormetor.android.stocks.onboarding.sdk.domain.step.birthLocation.BirthLocationDetailsConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.NationalitiesSerializer
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetailsConfig
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BirthLocationDetailsConfigSerializer : GeneratedSerializer<BirthLocationDetailsConfig> {
    /**
     * Both elements are registered as non-optional; index 0 is nationalities and index 1 is
     * countriesOfBirth.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.onboarding.sdk.domain.step.birthLocation.BirthLocationDetailsConfig", this, 2).also { serialDesc ->
        serialDesc.addElement("nationalities", false)
        serialDesc.addElement("countriesOfBirth", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = BirthLocationDetailsConfig.`$childSerializers`
        // Index 1 comes from the class's shared serializer array, the same entry deserialize uses
        // for countriesOfBirth, so the two stay in step.
        return arrayOf<KSerializer<*>>(NationalitiesSerializer, childSerializers[1])
    }

    override fun deserialize(decoder: Decoder): BirthLocationDetailsConfig {
        var countriesOfBirth: List<String>? = null
        // Bit i is set once element i has been read
        var bitMask0 = 0
        var nationalities: PersonalDetailsConfig.Nationalities? = null
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val childSerializers = BirthLocationDetailsConfig.`$childSerializers`
        var local: Int
        input.decodeSequentially()
        var decoding = true
        while (decoding) {
            local = input.decodeElementIndex(serialDesc)
            // -1 means no elements are left; any index other than 0 or 1 throws
            // UnknownFieldException.
            when (local) {
                -1 -> decoding = false
                else -> {
                    when (local) {
                        0 -> {
                            // The value read so far is passed as the previous value for this
                            // element.
                            nationalities = input.decodeSerializableElement(serialDesc, 0, NationalitiesSerializer, nationalities)
                            bitMask0 = bitMask0 or 0x1
                        }
                        1 -> {
                            @Suppress("UNCHECKED_CAST")
                            countriesOfBirth = input.decodeSerializableElement(serialDesc, 1, childSerializers[1], countriesOfBirth) as List<String>?
                            bitMask0 = bitMask0 or 0x2
                        }
                        else -> throw UnknownFieldException(local)
                    }
                }
            }
        }
        input.endStructure(serialDesc)
        // If only countriesOfBirth was read, the mask is 0x2 and nationalities reaches the
        // constructor as null; if both were read, it is 0x3.
        return BirthLocationDetailsConfig(bitMask0, nationalities, countriesOfBirth, null)
    }

    override fun serialize(encoder: Encoder, value: BirthLocationDetailsConfig) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        BirthLocationDetailsConfig.`write$Self`(value, output, serialDesc)
        output.endStructure(serialDesc)
    }
}

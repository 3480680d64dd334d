/*
 * Converts BirthLocationDetails to and from a kotlinx.serialization structure of two string
 * elements, cityOfBirth at index 0 and countryOfBirth at index 1. Decoding reads element indexes
 * until the decoder signals the end, stores each string and sets its bit in a mask, then builds
 * the object from the mask and both values. Encoding is handed to the class's write$Self.
 */
package app.onboarding.birthlocation

import com.tormetor.android.stocks.onboarding.sdk.domain.step.birthLocation.BirthLocationDetails
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object BirthLocationDetailsSerializer : GeneratedSerializer<BirthLocationDetails> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.onboarding.sdk.domain.step.birthLocation.BirthLocationDetails", this, 2).also { serialDesc ->
        serialDesc.addElement("cityOfBirth", false)
        serialDesc.addElement("countryOfBirth", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One StringSerializer per element, in descriptor order.
        return arrayOf<KSerializer<*>>(StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): BirthLocationDetails {
        var cityOfBirth: String? = null
        // Bit i is set once element i has been read
        var bitMask0 = 0
        var countryOfBirth: String? = null
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var local: Int
        input.decodeSequentially()
        var decoding = true
        // The loop ends only when decodeElementIndex returns -1, and it accepts the two elements
        // in either order.
        while (decoding) {
            local = input.decodeElementIndex(serialDesc)
            when (local) {
                -1 -> decoding = false
                else -> {
                    when (local) {
                        0 -> {
                            cityOfBirth = input.decodeStringElement(serialDesc, 0)
                            bitMask0 = bitMask0 or 0x1
                            continue
                        }
                        1 -> {
                            countryOfBirth = input.decodeStringElement(serialDesc, 1)
                            bitMask0 = bitMask0 or 0x2
                            continue
                        }
                    }
                    // This is reached only for an index other than 0 or 1, because both known
                    // cases continue the loop.
                    throw UnknownFieldException(local)
                }
            }
        }
        input.endStructure(serialDesc)
        // With only cityOfBirth present the mask is 0x1 and countryOfBirth is passed as null; with
        // both present it is 0x3.
        return BirthLocationDetails(bitMask0, cityOfBirth, countryOfBirth, null)
    }

    override fun serialize(encoder: Encoder, value: BirthLocationDetails) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        BirthLocationDetails.`write$Self`(value, output, serialDesc)
        output.endStructure(serialDesc)
    }
}

/*
 * Converts AgreementsDetails to and from a structure with one element, agreements, a list written
 * and read with the first of AgreementsDetails.childSerializers. The descriptor is built once and
 * declares that element at index 0. serialize writes it inside one structure. deserialize loops
 * over the element indices the decoder reports until it gets -1, then builds the result.
 */
package app.agreements

import com.tormetor.android.stocks.onboarding.sdk.domain.step.agreements.AgreementsDetails
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AgreementsDetailsSerializer : GeneratedSerializer<AgreementsDetails> {
    /**
     * The element count 1 given to the constructor matches the single addElement call, so index 0
     * always means agreements; false marks the element as not optional.
     */
    override val descriptor = run {
        val serialDescriptor =
            PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.onboarding.sdk.domain.step.agreements.AgreementsDetails",
                AgreementsDetailsSerializer, 1)
        serialDescriptor.addElement("agreements", false)
        serialDescriptor
    }

    override fun childSerializers() = arrayOf(
        AgreementsDetails.childSerializers[0]
    )

    override fun serialize(encoder: Encoder, value: AgreementsDetails) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The same child serializer as in childSerializers is used, so encoding and decoding agree
        // on the list's format.
        compositeEncoder.encodeSerializableElement(descriptor, 0, AgreementsDetails.childSerializers[0], value.agreements)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AgreementsDetails {
        @Suppress("NAME_SHADOWING")
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        compositeDecoder.decodeSequentially()
        var index = -1
        var seenMask = 0
        var agreements: List<Agreement?>? = null
        do {
            index = compositeDecoder.decodeElementIndex(serialDescriptor)
            // Index -1 ends the loop and 0 reads agreements, passing the current value as the old
            // one; any other index throws UnknownFieldException.
            when (index) {
                -1 -> break
                0 -> {
                    agreements = compositeDecoder.decodeSerializableElement(serialDescriptor,
                        index,
                        AgreementsDetails.childSerializers[index],
                        agreements) as List<Agreement?>?
                    seenMask = seenMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        } while (true)
        compositeDecoder.endStructure(serialDescriptor)
        // If the input had no agreements key, agreements is still null here and is passed on as
        // null.
        return AgreementsDetails(agreements)
    }
}

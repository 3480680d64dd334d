/*
 * Reads and writes NinDetails with kotlinx.serialization through a descriptor of two required
 * elements, nin and notKnownOrNonExistent, and either may hold null. deserialize gathers them in
 * decoder order, sets a mask bit for each element seen and builds NinDetails from the mask and
 * values. serialize wraps NinDetails' write$Self between beginStructure and endStructure.
 */
package app.model.codecs

import com.tormetor.android.stocks.onboarding.sdk.domain.step.nin.NinDetails
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object NinDetailsSerializer : GeneratedSerializer<NinDetails> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.onboarding.sdk.domain.step.nin.NinDetails", this, 2
    ).apply {
        addElement("nin", isOptional = false)
        addElement("notKnownOrNonExistent", isOptional = false)
    }

    /**
     * These are nullable wrappers of the string and boolean serializers, in descriptor order,
     * because both elements accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        BooleanSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): NinDetails {
        // Bit 0x1 is nin and 0x2 is notKnownOrNonExistent, so an explicit null differs from an
        // absent element: nin null with the flag true gives mask 0x3, and the flag alone gives
        // 0x2.
        var bitMask = 0
        var nin: String? = null
        var notKnownOrNonExistent: Boolean? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var loop = true
        while (loop) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                0 -> {
                    // decodeNullableSerializableElement reads the null marker itself, so the plain
                    // StringSerializer only has to handle non-null values.
                    nin = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, index, StringSerializer, nin
                    )
                    bitMask = bitMask or 0x1
                }

                1 -> {
                    notKnownOrNonExistent = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, index, BooleanSerializer, notKnownOrNonExistent
                    )
                    bitMask = bitMask or 0x2
                }

                CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)

        return NinDetails(bitMask, nin, notKnownOrNonExistent, null)
    }

    override fun serialize(encoder: Encoder, value: NinDetails) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        NinDetails.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

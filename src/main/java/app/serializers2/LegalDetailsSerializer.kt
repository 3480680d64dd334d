/*
 * Converts LegalDetails to and from a structure with one required boolean element, usPerson.
 * Reading opens the structure, loops over element indices until the decoder reports DECODE_DONE,
 * then closes it and builds the model. Writing always emits usPerson between beginStructure and
 * endStructure.
 */
package app.serializers2

import com.tormetor.android.stocks.common.domain.model.account.renravo.LegalDetails
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LegalDetailsSerializer : GeneratedSerializer<LegalDetails> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.account.renravo.LegalDetails", this, 1).apply {
        addElement("usPerson", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer)

    override fun deserialize(decoder: Decoder): LegalDetails {
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var flag = true
        var usPerson = false
        // Bit 0 is set once usPerson has been read and is passed to the LegalDetails constructor
        // along with the value. If the key is absent, the mask stays 0 and usPerson keeps false.
        // Example: input with usPerson true gives a mask of 1.
        var bitMask: Int = 0

        while (flag) {
            // Index 0 is usPerson. Any other index besides DECODE_DONE throws
            // UnknownFieldException.
            when (val decodeElementIndex = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    usPerson = composite.decodeBooleanElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                CompositeDecoder.DECODE_DONE -> {
                    flag = false
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }

        composite.endStructure(descriptor)

        return LegalDetails(bitMask, usPerson)
    }

    override fun serialize(encoder: Encoder, value: LegalDetails) {
        val composite = encoder.beginStructure(descriptor)

        composite.encodeBooleanElement(descriptor, 0, value.usPerson)
        composite.endStructure(descriptor)
    }
}

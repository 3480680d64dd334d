/*
 * Reads and writes SecondaryTaxNumber as a structure with two required string elements,
 * taxNumberDomicile at index 0 and taxNumberValue at index 1. deserialize loops over the decoded
 * element indices and records each one in a bit mask. It fails with a missing-field error unless
 * both elements were seen. serialize writes both elements in index order.
 */
package app.taxnumber

import com.tormetor.android.stocks.common.domain.model.onboarding.SecondaryTaxNumber
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object SecondaryTaxNumberSerializer : GeneratedSerializer<SecondaryTaxNumber> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.common.domain.model.onboarding.SecondaryTaxNumber",
        this,
        2
    ).apply {
        // false marks the element as not optional, so decoding requires it.
        addElement("taxNumberDomicile", false)
        addElement("taxNumberValue", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One serializer per element, in descriptor order.
        return arrayOf(StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): SecondaryTaxNumber {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Its result is ignored, so elements are always read through the decodeElementIndex loop.
        input.decodeSequentially()
        var apply = true
        var taxNumberDomicile: String? = null
        var taxNumberValue: String? = null
        // Bit mask of the elements that were read
        var seen = 0
        while (apply) {
            val index = input.decodeElementIndex(desc)
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
            if (index == -1) {
                apply = false
            } else if (index == 0) {
                taxNumberDomicile = input.decodeStringElement(desc, 0)
                // Bit 1 marks index 0 and bit 2 marks index 1; input with only the value gives
                // seen=2, which fails the check against 3.
                seen = seen or 1
            } else if (index == 1) {
                taxNumberValue = input.decodeStringElement(desc, 1)
                seen = seen or 2
            } else {
                // Any index other than 0 or 1 aborts decoding.
                throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        if (seen != 3) throwMissingFieldException(seen, 3, desc)
        // Both values are non-null here because the mask check passed.
        return SecondaryTaxNumber(taxNumberDomicile!!, taxNumberValue!!)
    }

    override fun serialize(encoder: Encoder, value: SecondaryTaxNumber) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.taxNumberDomicile)
        output.encodeStringElement(desc, 1, value.taxNumberValue)
        output.endStructure(desc)
    }
}

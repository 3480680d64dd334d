/*
 * Converts RenravoFinancialDetails to and from a structure with a single required string,
 * sourceOfFunds. The value is read in a loop until DECODE_DONE and is written unconditionally.
 */
package app.serializers2

import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoFinancialDetails
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object RenravoFinancialDetailsSerializer : GeneratedSerializer<RenravoFinancialDetails> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoFinancialDetails", this, 1).apply {
        addElement("sourceOfFunds", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): RenravoFinancialDetails {
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var flag = true
        var sourceOfFunds: String? = null
        // Bit 0 records that sourceOfFunds was read. An input without the key leaves sourceOfFunds
        // null and the mask at 0, and both go to the RenravoFinancialDetails constructor. With the
        // key present, the mask is 1.
        var bitMask = 0

        while (flag) {
            // -1 is DECODE_DONE. Index 0 is the only element, and any other index throws
            // UnknownFieldException.
            when (val decodeElementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    flag = false
                }
                0 -> {
                    sourceOfFunds = composite.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }

        composite.endStructure(descriptor)

        return RenravoFinancialDetails(bitMask, sourceOfFunds)
    }

    override fun serialize(encoder: Encoder, value: RenravoFinancialDetails) {
        val composite = encoder.beginStructure(descriptor)

        // The string is written with no default check, so the key appears in every output.
        composite.encodeStringElement(descriptor, 0, value.sourceOfFunds)
        composite.endStructure(descriptor)
    }
}

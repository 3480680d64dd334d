/*
 * Converts DiscoveryConfiguration to and from a structure with three required boolean flags. The
 * descriptor names the flags and fixes their indices 0 to 2. deserialize loops over the element
 * indices the decoder returns, stores each flag and sets its bit in a mask, and fails unless all
 * three bits are set. The constructor receives that mask along with the flags. serialize writes
 * the three flags in index order.
 */
package search2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object DiscoveryConfigurationSerializer : GeneratedSerializer<DiscoveryConfiguration> {

    /**
     * The serial name is the fully qualified DiscoveryConfiguration name, and 3 is the element
     * count; the order of addElement calls sets indices 0, 1 and 2 for the flags.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.search.DiscoveryConfiguration", DiscoveryConfigurationSerializer, 3) {
        init {
            addElement("showAvailableCashBlock", isOptional = false)
            addElement("showNewlyAddedBlock", isOptional = false)
            addElement("showCryptoBlock", isOptional = false)
        }
    }

    /**
     * One Boolean serializer per element, in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer(), Boolean.serializer(), Boolean.serializer())
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun deserialize(decoder: Decoder): DiscoveryConfiguration {
        val descriptor = descriptor
        // Bits 1, 2 and 4 record showAvailableCashBlock, showNewlyAddedBlock and showCryptoBlock.
        var bitMask0 = 0
        // These defaults of false never reach the result, because the mask check below rejects
        // input in which any flag is absent.
        var local0 = false
        var local1 = false
        var local2 = false
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // The result is not used; elements are always read through the index loop.
        input.decodeSequentially()
        var done0: Boolean = false
        while (!done0) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> done0 = true
                0 -> {
                    local0 = input.decodeBooleanElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = input.decodeBooleanElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    // If a flag appears more than once, the last value read wins.
                    local2 = input.decodeBooleanElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // For example, input with the first two flags only gives 1 or 2 = 3, and 3 and 7 is 3, not
        // 7, so this throws and reports showCryptoBlock as missing.
        if (7 != (bitMask0 and 7)) {
            throwMissingFieldException(bitMask0, 7, descriptor)
        }
        // The mask goes in first, followed by the three flags in index order.
        return DiscoveryConfiguration(
                bitMask0, local0, local1, local2
        )
    }

    /**
     * Writes every flag under its descriptor index, including flags that are false.
     */
    override fun serialize(encoder: Encoder, value: DiscoveryConfiguration) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.showAvailableCashBlock)
        output.encodeBooleanElement(descriptor, 1, value.showNewlyAddedBlock)
        output.encodeBooleanElement(descriptor, 2, value.showCryptoBlock)
        output.endStructure(descriptor)
    }
}

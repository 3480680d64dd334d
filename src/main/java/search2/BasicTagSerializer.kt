/*
 * Converts BasicTag to and from a structure with two required string elements, id and name. The
 * descriptor fixes each element's serial name and index. deserialize reads the elements in
 * whatever order the decoder reports their indices, records each one in a bit mask, and fails
 * unless both were seen. serialize writes id and then name under indices 0 and 1.
 */
package search2

import com.tormetor.android.stocks.common.domain.model.search.BasicTag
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

object BasicTagSerializer : GeneratedSerializer<BasicTag> {

    /**
     * The serial name is the fully qualified BasicTag name, and 2 is the element count; the order
     * of the addElement calls sets indices 0 and 1, which both methods below rely on.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.search.BasicTag", BasicTagSerializer, 2) {
        init {
            addElement("id", isOptional = false)
            addElement("name", isOptional = false)
        }
    }

    /**
     * Positions must follow the descriptor order, so this gives one String serializer for id and
     * one for name.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun deserialize(decoder: Decoder): BasicTag {
        val descriptor = descriptor
        // Bit 1 marks that id was read and bit 2 marks that name was read.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // The result is not used; elements are always read through the index loop.
        input.decodeSequentially()
        var done0: Boolean = false
        while (!done0) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> done0 = true
                0 -> {
                    local0 = input.decodeStringElement(descriptor, 0)
                    // If id appears twice, the later value replaces the earlier one and the bit
                    // stays set.
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = input.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // For example, input with only id gives mask 1, and 1 and 3 is 1, not 3, so this throws
        // and names the missing element.
        if (3 != (bitMask0 and 3)) {
            throwMissingFieldException(bitMask0, 3, descriptor)
        }
        // The mask check guarantees both locals were assigned non-null strings, so these
        // assertions cannot fail here.
        return BasicTag(
                local0!!, local1!!
        )
    }

    /**
     * Elements are written in descriptor index order; nothing is validated on the way out.
     */
    override fun serialize(encoder: Encoder, value: BasicTag) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.name)
        output.endStructure(descriptor)
    }
}

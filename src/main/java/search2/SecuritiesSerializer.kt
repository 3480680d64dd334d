/*
 * Converts Securities to and from a structure with four required list elements named EQTY, ETF,
 * ETC and CRYPTO. They map to the eqty, etf, etc and crypto properties. The serializer for each
 * element is taken by position from Securities.serializers, so indices 0 to 3 must line up with
 * both the descriptor and that array. deserialize reads the lists in any order the decoder
 * reports, sets a bit per list, and fails unless all four bits are set. serialize writes all four
 * lists in index order.
 */
package search2

import com.tormetor.android.stocks.common.domain.model.security.Security
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object SecuritiesSerializer : GeneratedSerializer<Securities> {

    /**
     * The serial name is the fully qualified Securities name, and 4 is the element count; the
     * addElement order gives EQTY index 0 through CRYPTO index 3.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.search.Securities", SecuritiesSerializer, 4) {
        init {
            addElement("EQTY", isOptional = false)
            addElement("ETF", isOptional = false)
            addElement("ETC", isOptional = false)
            addElement("CRYPTO", isOptional = false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The child serializers come by position from Securities.serializers rather than being
        // built here, so reordering that array changes which serializer each element uses.
        val typeParamsSerializers = Securities.serializers
        return arrayOf(typeParamsSerializers[0], typeParamsSerializers[1], typeParamsSerializers[2], typeParamsSerializers[3])
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun deserialize(decoder: Decoder): Securities {
        val descriptor = descriptor
        // Bits 1, 2, 4 and 8 record EQTY, ETF, ETC and CRYPTO.
        var bitMask0 = 0
        var local0: List<Security>? = null
        var local1: List<Security>? = null
        var local2: List<Security>? = null
        var local3: List<Security>? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // The array is read once before the loop, and each element index picks its serializer from
        // the same position.
        val typeParamsSerializers = Securities.serializers
        // The result is not used; elements are always read through the index loop.
        input.decodeSequentially()
        var done0: Boolean = false
        while (!done0) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> done0 = true
                0 -> {
                    // The list already read for this index, or null the first time, is handed to
                    // the decoder as the previous value, so a repeated key reaches the decoder
                    // with the earlier list.
                    local0 = input.decodeSerializableElement(descriptor, 0, typeParamsSerializers[0], local0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = input.decodeSerializableElement(descriptor, 1, typeParamsSerializers[1], local1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    local2 = input.decodeSerializableElement(descriptor, 2, typeParamsSerializers[2], local2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    local3 = input.decodeSerializableElement(descriptor, 3, typeParamsSerializers[3], local3)
                    bitMask0 = bitMask0 or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // For example, input with EQTY, ETF and CRYPTO but no ETC gives 1 or 2 or 8 = 11, and 11
        // and 15 is 11, not 15, so this throws and reports ETC as missing.
        if (15 != (bitMask0 and 15)) {
            throwMissingFieldException(bitMask0, 15, descriptor)
        }
        // After the full mask check, every local has been assigned by a decode call, so these
        // assertions only guard the nullable declarations.
        return Securities(
                local0!!, local1!!, local2!!, local3!!
        )
    }

    /**
     * Each list is written with the serializer at the same position that deserialize uses, so the
     * two methods stay symmetric.
     */
    override fun serialize(encoder: Encoder, value: Securities) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val typeParamsSerializers = Securities.serializers
        output.encodeSerializableElement(descriptor, 0, typeParamsSerializers[0], value.eqty)
        output.encodeSerializableElement(descriptor, 1, typeParamsSerializers[1], value.etf)
        output.encodeSerializableElement(descriptor, 2, typeParamsSerializers[2], value.etc)
        output.encodeSerializableElement(descriptor, 3, typeParamsSerializers[3], value.crypto)
        output.endStructure(descriptor)
    }
}

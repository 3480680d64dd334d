/*
 * Encodes and decodes FollowedSecurities as a structure of four required list elements keyed EQTY,
 * CRYPTO, ETF and ETC. The descriptor fixes each key's index, and deserialize, serialize and
 * childSerializers all use that same index into listSerializers, so the order must stay in step.
 * Decoding records each key it reads as a bit in a mask and fails if any key is absent.
 */
package social.serializers

import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurity
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object FollowedSecuritiesSerializer : GeneratedSerializer<FollowedSecurities> {

    /**
     * One list serializer per element index, looked up by that index in all three methods.
     */
    private val listSerializers: Array<KSerializer<List<FollowedSecurity>>> = arrayOf(
        ListSerializer(FollowedSecurity.serializer()),
        ListSerializer(FollowedSecurity.serializer()),
        ListSerializer(FollowedSecurity.serializer()),
        ListSerializer(FollowedSecurity.serializer())
    )

    /**
     * The order of the elements here sets the indices 0 to 3 used when decoding and encoding; the
     * keys are uppercase, unlike the property names.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.social.FollowedSecurities", this, 4).apply {
        addElement("EQTY", false)
        addElement("CRYPTO", false)
        addElement("ETF", false)
        addElement("ETC", false)
    }

    override fun deserialize(decoder: Decoder): FollowedSecurities {
        return decoder.decodeStructure(descriptor) {
            // Bit 1 marks EQTY, 2 CRYPTO, 4 ETF and 8 ETC, so having seen all four gives 0xf.
            var seenMask = 0
            var eqty: List<FollowedSecurity>? = null
            var crypto: List<FollowedSecurity>? = null
            var etf: List<FollowedSecurity>? = null
            var etc: List<FollowedSecurity>? = null

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The value decoded so far is handed back as previousValue, so a repeated
                        // key goes through the list serializer again together with it.
                        eqty = decodeSerializableElement(descriptor, 0, listSerializers[0], eqty)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        crypto = decodeSerializableElement(descriptor, 1, listSerializers[1], crypto)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        etf = decodeSerializableElement(descriptor, 2, listSerializers[2], etf)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        etc = decodeSerializableElement(descriptor, 3, listSerializers[3], etc)
                        seenMask = seenMask or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // All four lists are required
            if ((seenMask and 0xf) != 0xf) {
                // For example, input without ETF leaves the mask at 11 (binary 1011), and the
                // missing-field error names the ETF element.
                throwMissingFieldException(seenMask, 0xf, descriptor)
            }
            // The mask check above ensures all four locals were assigned before these non-null
            // assertions.
            FollowedSecurities(eqty!!, crypto!!, etf!!, etc!!)
        }
    }

    /**
     * Writes all four elements in index order, so the output carries every key, even when a list
     * is empty.
     */
    override fun serialize(encoder: Encoder, value: FollowedSecurities) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, listSerializers[0], value.eqty)
            encodeSerializableElement(descriptor, 1, listSerializers[1], value.crypto)
            encodeSerializableElement(descriptor, 2, listSerializers[2], value.etf)
            encodeSerializableElement(descriptor, 3, listSerializers[3], value.etc)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(listSerializers[0], listSerializers[1], listSerializers[2], listSerializers[3])
}

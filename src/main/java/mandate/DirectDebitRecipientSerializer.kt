/*
 * Encodes and decodes DirectDebitRecipient as four indexed elements: company name, an optional
 * on-behalf-of name, cid and address. Serialize writes them in index order. Deserialize loops over
 * indices from the decoder until it signals done and records a bitmask of those seen. The
 * descriptor fixes the names and positions both rely on. Company name and cid use the plain string
 * calls, while the address is delegated to AddressSerializer, which the mandate serializer also
 * uses.
 */
package mandate

import app.serializer.address.AddressSerializer
import com.tormetor.android.stocks.common.domain.model.address.Address
import com.tormetor.android.stocks.common.domain.model.sdd.DirectDebitRecipient
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DirectDebitRecipientSerializer : GeneratedSerializer<DirectDebitRecipient> {

    override fun serialize(encoder: Encoder, value: DirectDebitRecipient) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.companyName)
            // Only this element goes through the nullable encoder, so a null on-behalf-of name is
            // written as null.
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.onBehalfOf)
            encodeStringElement(descriptor, 2, value.cid)
            encodeSerializableElement(descriptor, 3, AddressSerializer, value.address)
        }
    }

    override fun deserialize(decoder: Decoder): DirectDebitRecipient {
        val dec = decoder.beginStructure(descriptor)

        // The result is not used: elements are always read by index.
        dec.decodeSequentially()

        var companyName: String? = null
        var onBehalfOf: String? = null
        var cid: String? = null
        var address: Address? = null
        // Bits 1, 2, 4 and 8 mark company name, on-behalf-of, cid and address. All four present
        // gives 15, and a missing address gives 7.
        var seen = 0

        while (true) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // The string calls decode a value directly and take no previous value, unlike
                    // the nullable and object decoders.
                    companyName = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    onBehalfOf = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), onBehalfOf)
                    seen = seen or 2
                }
                2 -> {
                    cid = dec.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    address = dec.decodeSerializableElement(descriptor, 3, AddressSerializer, address)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)

        // Fields whose index never arrived stay null, and their bit stays clear in the mask passed
        // to the constructor.
        return DirectDebitRecipient(seen, companyName, onBehalfOf, cid, address)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // The order must match the descriptor indices; only the on-behalf-of entry is nullable.
        return arrayOf<KSerializer<*>>(
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer,
            AddressSerializer
        )
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.common.domain.model.sdd.DirectDebitRecipient",
        this,
        4
    ).apply {
        addElement("companyName", false)
        addElement("onBehalfOf", false)
        addElement("cid", false)
        addElement("address", false)
    }
}

/*
 * Encodes and decodes DirectDebitMandate as a four-element structure of id, address, receiver and
 * date, in that index order. The descriptor fixes names and indices. Serialize writes each element
 * by index, and deserialize reads indices until the decoder reports done, collecting values and a
 * bitmask of which ones appeared. Address and receiver go through their own serializers, and the
 * date uses the serializer the model class supplies at index 3. The index numbers used in all
 * three places must match the descriptor, or values land in the wrong fields.
 */
package mandate

import app.serializer.address.AddressSerializer
import com.tormetor.android.stocks.common.domain.model.address.Address
import com.tormetor.android.stocks.common.domain.model.sdd.DirectDebitMandate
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
import org.joda.time.DateTime

@OptIn(InternalSerializationApi::class)
object DirectDebitMandateSerializer : GeneratedSerializer<DirectDebitMandate> {

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: DirectDebitMandate) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
            encodeSerializableElement(descriptor, 1, AddressSerializer, value.address)
            encodeSerializableElement(descriptor, 2, DirectDebitRecipientSerializer, value.receiver)
            // The cast is needed because childSerializers holds serializers of unknown type; the
            // entry at index 3 must handle DateTime.
            encodeNullableSerializableElement(descriptor, 3, DirectDebitMandate.childSerializers[3] as KSerializer<DateTime>, value.date)
        }
    }

    override fun deserialize(decoder: Decoder): DirectDebitMandate {
        val dec = decoder.beginStructure(descriptor)
        val serializers = DirectDebitMandate.childSerializers

        // The result is not used: elements are always read by index.
        dec.decodeSequentially()

        var id: String? = null
        var address: Address? = null
        var receiver: DirectDebitRecipient? = null
        var date: DateTime? = null
        // Bitmask of elements read, with 1 for id, 2 for address, 4 for receiver and 8 for date. A
        // payload with all four gives 15, and one without a date gives 7.
        var seen = 0

        while (true) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                    seen = seen or 1
                }
                1 -> {
                    address = dec.decodeSerializableElement(descriptor, 1, AddressSerializer, address)
                    seen = seen or 2
                }
                2 -> {
                    receiver = dec.decodeSerializableElement(descriptor, 2, DirectDebitRecipientSerializer, receiver)
                    seen = seen or 4
                }
                3 -> {
                    date = dec.decodeNullableSerializableElement(descriptor, 3, serializers[3], date) as DateTime?
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure opened by beginStructure; it has to come after the loop has
        // consumed every element.
        dec.endStructure(descriptor)

        // Elements that never appeared stay null. The mask separates those from an id or date that
        // was read as an explicit null.
        return DirectDebitMandate(seen, id, address, receiver, date)
    }

    /**
     * Lists one serializer per element in descriptor order, with nullable wrappers for id and date
     * to match how they are encoded.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = DirectDebitMandate.childSerializers
        return arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            AddressSerializer,
            DirectDebitRecipientSerializer,
            serializers[3].nullable
        )
    }

    /**
     * Each element is added as not optional, in the same index order that serialize and
     * deserialize use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.common.domain.model.sdd.DirectDebitMandate",
        this,
        4
    ).apply {
        addElement("id", false)
        addElement("address", false)
        addElement("receiver", false)
        addElement("date", false)
    }
}

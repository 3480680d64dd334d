/*
 * Converts MoversResponse to and from a kotlinx.serialization structure with three required
 * elements: gainers, losers and filters, at indices 0, 1 and 2. The two list serializers come from
 * MoversResponse.childSerializers, while filters always goes through FiltersSerializer.
 * childSerializers, deserialize and serialize all use this same index-to-serializer mapping, so
 * changing one without the others would send an element through the wrong serializer.
 */
package search2

import com.tormetor.android.stocks.common.domain.model.asset.Filters
import app.filters.FiltersSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MoversResponseSerializer : GeneratedSerializer<MoversResponse> {
    /**
     * The serial name ties this descriptor to the model's qualified name. The count 3 must equal
     * the number of addElement calls, and false marks each element as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.search.MoversResponse", this, 3)
            .apply {
                addElement("gainers", false)
                addElement("losers", false)
                addElement("filters", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        val typeArgs = MoversResponse.childSerializers
        return arrayOf(typeArgs[0], typeArgs[1], FiltersSerializer)
    }

    override fun deserialize(decoder: Decoder): MoversResponse {
        val descriptor = this.descriptor
        val typeArgs = MoversResponse.childSerializers
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        // Each slot starts null and is handed back as previousValue. If a key repeats, the decoder
        // receives the earlier result.
        var gainers: Any? = null
        var losers: Any? = null
        var filters: Any? = null
        var seen = 0
        loop@ while (true) {
            // decodeElementIndex gives the next element's index, or -1 once the structure is
            // exhausted. Any index outside 0..2 raises UnknownFieldException.
            val id = input.decodeElementIndex(descriptor)
            when (id) {
                -1 -> break@loop
                0 -> {
                    gainers = input.decodeSerializableElement(descriptor, 0, typeArgs[0], gainers)
                    seen = seen or 1
                }
                1 -> {
                    losers = input.decodeSerializableElement(descriptor, 1, typeArgs[1], losers)
                    seen = seen or 2
                }
                2 -> {
                    filters = input.decodeSerializableElement(descriptor, 2, FiltersSerializer, filters)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(id)
            }
        }
        input.endStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        return MoversResponse(gainers!! as List<Nothing>, losers!! as List<Nothing>, filters!! as Filters)
    }

    override fun serialize(encoder: Encoder, value: MoversResponse) {
        val descriptor = this.descriptor
        val typeArgs = MoversResponse.childSerializers

        // Elements are written in index order, and endStructure closes the structure inside the
        // same apply block.
        encoder.beginStructure(descriptor).apply {
            encodeSerializableElement(descriptor, 0, typeArgs[0], value.gainers)
            encodeSerializableElement(descriptor, 1, typeArgs[1], value.losers)
            encodeSerializableElement(descriptor, 2, FiltersSerializer, value.filters)
            endStructure(descriptor)
        }

    }

}

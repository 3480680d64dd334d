/*
 * A kotlinx.serialization serializer for ExternalNewsItemBody with six elements in fixed order:
 * title, snippet, sourceTitle, url, imageUrl, securities. The descriptor, deserialize, serialize
 * and childSerializers all rely on the same indices 0 to 5, so adding or moving a field needs
 * matching changes in each. Decoding takes elements in whatever order the decoder reports them,
 * records each in a bit mask, and checks that title and url arrived before building the object.
 * Encoding writes every element, nulls included.
 */
package app.news.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ExternalNewsItemBodySerializer : GeneratedSerializer<ExternalNewsItemBody> {
    /**
     * These serial and element names are what formats read and write; all six elements are marked
     * non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.tormetor.android.stocks.common.domain.model.news.ExternalNewsItemBody", this, 6
        ).apply {
            addElement("title", false)
            addElement("snippet", false)
            addElement("sourceTitle", false)
            addElement("url", false)
            addElement("imageUrl", false)
            addElement("securities", false)
        }
    /**
     * Built once and shared by deserialize, serialize and childSerializers for element 5.
     */
    private val securitiesSerializer = ListSerializer(ExternalNewsSecurity.serializer())

    override fun deserialize(decoder: Decoder): ExternalNewsItemBody {
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var reading = true
        // Bit mask of the elements read; the non-null ones are checked before construction
        var seen = 0
        var title: String? = null
        var snippet: String? = null
        var sourceTitle: String? = null
        var url: String? = null
        var imageUrl: String? = null
        var securities: List<ExternalNewsSecurity>? = null
        while (reading) {
            // An index of -1 means no elements remain and ends the loop; any index above 5 is
            // rejected as an unknown field.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    title = composite.decodeStringElement(descriptor, 0)
                    // Bits per element: title 1, snippet 2, sourceTitle 4, url 8, imageUrl 16,
                    // securities 32.
                    seen = seen or 1
                }

                1 -> {
                    // A nullable element may decode to null and still sets its bit, since the bit
                    // records that the key was read, not that it had a value.
                    snippet = composite.decodeNullableSerializableElement(
                        descriptor, 1, String.serializer(), snippet
                    )
                    seen = seen or 2
                }

                2 -> {
                    sourceTitle = composite.decodeNullableSerializableElement(
                        descriptor, 2, String.serializer(), sourceTitle
                    )
                    seen = seen or 4
                }

                3 -> {
                    url = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }

                4 -> {
                    imageUrl = composite.decodeNullableSerializableElement(
                        descriptor, 4, String.serializer(), imageUrl
                    )
                    seen = seen or 16
                }

                5 -> {
                    // Decoded through the shared list serializer; a null list stays null rather
                    // than becoming an empty list.
                    securities = composite.decodeNullableSerializableElement(
                        descriptor, 5, securitiesSerializer, securities
                    )
                    seen = seen or 32
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Nullable fields never read stay null here; title and url must have been read.
        if ((seen and 9) != 9) throwMissingFieldException(seen, 9, descriptor)
        // Example: input holding only title and url gives seen = 1 or 8 = 9, which passes the
        // check, and the other four fields stay null; the two non-null assertions cannot then
        // fail.
        return ExternalNewsItemBody(title!!, snippet, sourceTitle, url!!, imageUrl, securities)
    }

    override fun serialize(encoder: Encoder, value: ExternalNewsItemBody) {
        val composite = encoder.beginStructure(descriptor)
        // Elements are written in index order matching the descriptor, so deserialize reads them
        // back under the same indices.
        composite.encodeStringElement(descriptor, 0, value.title)
        composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.snippet)
        composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.sourceTitle)
        composite.encodeStringElement(descriptor, 3, value.url)
        composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.imageUrl)
        composite.encodeNullableSerializableElement(descriptor, 5, securitiesSerializer, value.securities)
        composite.endStructure(descriptor)
    }

    /**
     * Listed by element index; the order and nullability must match the descriptor and the element
     * types used in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer(), String.serializer().nullable, securitiesSerializer.nullable
        )
    }
}

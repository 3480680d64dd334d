/*
 * Converts Tag to and from a kotlinx.serialization structure of three required strings: id,
 * iconLarge and name, at indices 0 to 2. deserialize accepts the elements in whatever order the
 * decoder reports them and builds the Tag only after the end marker. serialize always writes them
 * in index order.
 */
package search2

import com.tormetor.android.stocks.common.domain.model.search.Tag
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TagSerializer : GeneratedSerializer<Tag> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.search.Tag", this, 3)
            .apply {
                addElement("id", false)
                addElement("iconLarge", false)
                addElement("name", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): Tag {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        // tagId is kept apart from the loop variable id, which holds the element index rather than
        // the tag's identifier.
        var tagId: Any? = null
        var iconLarge: Any? = null
        var name: Any? = null
        var seen = 0
        loop@ while (true) {
            // -1 ends the loop. Any index above 2 raises UnknownFieldException, so unknown keys
            // are rejected rather than skipped.
            val id = input.decodeElementIndex(descriptor)
            when (id) {
                -1 -> break@loop
                0 -> {
                    tagId = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    iconLarge = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    name = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(id)
            }
        }
        input.endStructure(descriptor)
        // If any of the three strings never arrived, its slot is still null and !! throws
        // NullPointerException, so a Tag is built only from complete input.
        return Tag(tagId!! as String, iconLarge!! as String, name!! as String)
    }

    override fun serialize(encoder: Encoder, value: Tag) {
        val descriptor = this.descriptor

        // Each string is written with its own index. endStructure runs inside apply to close the
        // structure after the third element.
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.iconLarge)
            encodeStringElement(descriptor, 2, value.name)
            endStructure(descriptor)
        }

    }

}

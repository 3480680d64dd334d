/*
 * Converts ToggleFiltersWrap to and from a structure with one element, "toggleFilters", a list
 * whose entries go through ToggleFilterSerializer. deserialize loops over the decoded indices,
 * records the arrival of index 0 in a bitmask and fails if it never came. serialize writes that
 * single list element.
 */
package app.filters

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter

/*
 * Serializer for `ToggleFiltersWrap`, serial name
 * `com.tormetor.android.stocks.common.domain.model.asset.ToggleFiltersWrap`.
 */
@OptIn(InternalSerializationApi::class)
internal object ToggleFiltersWrapSerializer : GeneratedSerializer<ToggleFiltersWrap> {
    /**
     * The structure has a single required element at index 0, and its serial name is a fixed
     * string independent of the Kotlin class name.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.tormetor.android.stocks.common.domain.model.asset.ToggleFiltersWrap") {
            element("toggleFilters", ListSerializer(ToggleFilterSerializer).descriptor, isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ListSerializer(ToggleFilterSerializer))

    override fun deserialize(decoder: Decoder): ToggleFiltersWrap {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var fToggleFilters: List<ToggleFilter>? = null
        // Bit n is set once element n has been read.
        var seen = 0
        while (true) {
            // Only index 0 is accepted; any other index raises UnknownFieldException.
            val sIndex = dec.decodeElementIndex(desc)
            if (sIndex == CompositeDecoder.DECODE_DONE) break
            when (sIndex) {
                0 -> {
                    fToggleFilters = dec.decodeSerializableElement(desc, 0, ListSerializer(ToggleFilterSerializer), fToggleFilters)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(sIndex)
            }
        }
        dec.endStructure(desc)

        // An input without the list leaves seen at 0, so 0 and 1 = 0 fails the check and
        // throwMissingFieldException reports the absent element.
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, desc)

        // This is reached only after the mask check passes, and it narrows the nullable local to a
        // List for the constructor.
        checkNotNull(fToggleFilters)

        return ToggleFiltersWrap(toggleFilters = fToggleFilters)
    }

    override fun serialize(encoder: Encoder, value: ToggleFiltersWrap) {
        val arr = encoder.beginStructure(descriptor)
        arr.encodeSerializableElement(descriptor, 0, ListSerializer(ToggleFilterSerializer), value.toggleFilters)
        arr.endStructure(descriptor)
    }
}

/*
 * Converts ToggleFilters to and from a three-element structure of id, display name and a list of
 * toggle filters, with each list entry handled by ToggleFilterSerializer. deserialize reads
 * elements in whatever order the decoder yields them, tracks their arrival in a bitmask and
 * requires all three before building the object. serialize writes them in index order 0 to 2. The
 * descriptor, childSerializers and both methods share the same index numbering, so a change to one
 * must be mirrored in the others.
 */
package app.filters

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter

/*
 * Serializer for `ToggleFilters`, serial name
 * `com.tormetor.android.stocks.common.domain.model.asset.ToggleFilters`.
 */
@OptIn(InternalSerializationApi::class)
internal object ToggleFiltersSerializer : GeneratedSerializer<ToggleFilters> {
    /**
     * The serial name is a fixed string, so moving or renaming the Kotlin class does not change
     * it; the list element reuses ToggleFilterSerializer's descriptor.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.tormetor.android.stocks.common.domain.model.asset.ToggleFilters") {
            element("id", String.serializer().descriptor, isOptional = false)
            element("displayName", String.serializer().descriptor, isOptional = false)
            element("filters", ListSerializer(ToggleFilterSerializer).descriptor, isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), ListSerializer(ToggleFilterSerializer))

    override fun deserialize(decoder: Decoder): ToggleFilters {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var fId: String? = null
        var fDisplayName: String? = null
        var fFilters: List<ToggleFilter>? = null

        // Bit n is set once element n has been read.
        var seen = 0
        while (true) {
            // DECODE_DONE ends the loop; any index other than 0, 1 or 2 raises
            // UnknownFieldException.
            val sIndex = dec.decodeElementIndex(desc)
            if (sIndex == CompositeDecoder.DECODE_DONE) break
            when (sIndex) {
                0 -> {
                    fId = dec.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    fDisplayName = dec.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    // The list decoded so far is passed in as the previous value for this element.
                    fFilters = dec.decodeSerializableElement(desc, 2, ListSerializer(ToggleFilterSerializer), fFilters)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(sIndex)
            }
        }
        dec.endStructure(desc)

        if ((seen and 7) != 7) throwMissingFieldException(seen, 7, desc)

        // Example: a structure lacking "filters" leaves seen = 3, and 3 and 7 = 3, so the
        // missing-field exception fires before these checks, which narrow the locals for the
        // constructor.
        checkNotNull(fId)
        checkNotNull(fDisplayName)
        checkNotNull(fFilters)

        return ToggleFilters(id = fId, displayName = fDisplayName, filters = fFilters)
    }

    override fun serialize(encoder: Encoder, value: ToggleFilters) {
        val arr = encoder.beginStructure(descriptor)
        arr.encodeStringElement(descriptor, 0, value.id)
        arr.encodeStringElement(descriptor, 1, value.displayName)
        arr.encodeSerializableElement(descriptor, 2, ListSerializer(ToggleFilterSerializer), value.filters)
        arr.endStructure(descriptor)
    }
}

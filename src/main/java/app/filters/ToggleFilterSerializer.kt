/*
 * Converts ToggleFilter to and from a five-element structure whose serial names differ from its
 * properties: "isEnabled" carries isChecked, "isAvailable" carries isEnabled and "displayName"
 * carries name. The descriptor fixes each element's index, and childSerializers, deserialize and
 * serialize all depend on that order. Decoding takes elements in any order, tracks which ones
 * arrived in a bitmask and rejects any missing required element. Encoding writes elements by index
 * and may leave out "isAvailable" when it is true.
 */
package app.filters

import com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/*
 * Serializer for `com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter`,
 * laid out like the one the serialization plugin generates.
 */
@OptIn(InternalSerializationApi::class)
internal object ToggleFilterSerializer : GeneratedSerializer<ToggleFilter> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter") {
            element("id", String.serializer().descriptor, isOptional = false)
            element("isEnabled", Boolean.serializer().descriptor, isOptional = false)
            // Optional and nullable; deserialize substitutes true when this element is absent.
            element("isAvailable", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("displayName", String.serializer().descriptor, isOptional = false)
            element("type", String.serializer().descriptor, isOptional = false)
        }

    /**
     * One entry per element, in descriptor index order, with the nullable Boolean wrapper at index
     * 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), Boolean.serializer(), Boolean.serializer().nullable, String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): ToggleFilter {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var fId: String? = null
        var fIsEnabled = false
        var fIsAvailable: Boolean? = null
        var fDisplayName: String? = null
        var fType: String? = null

        // Bit n is set once element n has been read.
        var seen = 0
        while (true) {
            // DECODE_DONE ends the loop; an index outside 0..4 raises UnknownFieldException.
            val sIndex = dec.decodeElementIndex(desc)
            if (sIndex == CompositeDecoder.DECODE_DONE) break
            when (sIndex) {
                0 -> {
                    fId = dec.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    fIsEnabled = dec.decodeBooleanElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    // The current value is passed in as the previous one; an explicit null stays
                    // null and does not get the true default.
                    fIsAvailable = dec.decodeNullableSerializableElement(desc, 2, Boolean.serializer(), fIsAvailable)
                    seen = seen or 4
                }
                3 -> {
                    fDisplayName = dec.decodeStringElement(desc, 3)
                    seen = seen or 8
                }
                4 -> {
                    fType = dec.decodeStringElement(desc, 4)
                    seen = seen or 16
                }
                else -> throw UnknownFieldException(sIndex)
            }
        }
        dec.endStructure(desc)

        // Every element except the optional "isAvailable" is required.
        if ((seen and 27) != 27) throwMissingFieldException(seen, 27, desc)

        // Example: all fields except "isAvailable" give seen = 1+2+8+16 = 27, which passes;
        // without "type" seen is 11, and 11 and 27 = 11, so the exception above fires first. These
        // checks narrow the nullable locals to String for the constructor.
        checkNotNull(fId)
        checkNotNull(fDisplayName)
        checkNotNull(fType)

        // Bit 4 decides isEnabled: if the element was absent it becomes true, and if present the
        // decoded value is passed on, null included.
        return ToggleFilter(
            id = fId,
            isChecked = fIsEnabled,
            isEnabled = if ((seen and 4) != 0) fIsAvailable else true,
            name = fDisplayName,
            type = fType,
        )
    }

    override fun serialize(encoder: Encoder, value: ToggleFilter) {
        val arr = encoder.beginStructure(descriptor)
        arr.encodeStringElement(descriptor, 0, value.id)
        arr.encodeBooleanElement(descriptor, 1, value.isChecked)
        // Written when the format encodes defaults or when the value is false or null; a plain
        // true is left out, and deserialize restores it as true.
        if (arr.shouldEncodeElementDefault(descriptor, 2) || value.isEnabled != true) {
            arr.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.isEnabled)
        }
        arr.encodeStringElement(descriptor, 3, value.name)
        arr.encodeStringElement(descriptor, 4, value.type)
        arr.endStructure(descriptor)
    }
}

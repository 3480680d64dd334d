/*
 * Converts ValueFilter to and from a three-element structure in which the serial "displayName"
 * carries the name property, while "value" and "type" keep their names. deserialize accepts
 * elements in any order, marks each one in a bitmask and requires all three. serialize writes them
 * by index 0 to 2. The descriptor, childSerializers and the index numbers in both methods must
 * stay in step.
 */
package app.filters

import com.tormetor.android.stocks.common.domain.model.asset.ValueFilter
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/*
 * Serializer for `com.tormetor.android.stocks.common.domain.model.asset.ValueFilter`,
 * laid out like the one the serialization plugin generates.
 */
@OptIn(InternalSerializationApi::class)
internal object ValueFilterSerializer : GeneratedSerializer<ValueFilter> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.tormetor.android.stocks.common.domain.model.asset.ValueFilter") {
            element("value", String.serializer().descriptor, isOptional = false)
            element("displayName", String.serializer().descriptor, isOptional = false)
            element("type", String.serializer().descriptor, isOptional = false)
        }

    /**
     * One serializer per descriptor element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): ValueFilter {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var fValue: String? = null
        var fDisplayName: String? = null
        var fType: String? = null

        // Bit n is set once element n has been read.
        var seen = 0
        while (true) {
            // DECODE_DONE ends the loop; an index beyond 2 raises UnknownFieldException.
            val sIndex = dec.decodeElementIndex(desc)
            if (sIndex == CompositeDecoder.DECODE_DONE) break
            when (sIndex) {
                0 -> {
                    fValue = dec.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    fDisplayName = dec.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    fType = dec.decodeStringElement(desc, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(sIndex)
            }
        }
        dec.endStructure(desc)

        if ((seen and 7) != 7) throwMissingFieldException(seen, 7, desc)

        // If "type" was missing, seen would be 3, and 3 and 7 = 3, so the exception above is
        // thrown before these checks, which narrow the locals to String.
        checkNotNull(fValue)
        checkNotNull(fDisplayName)
        checkNotNull(fType)

        // The serial "displayName" becomes the name parameter.
        return ValueFilter(value = fValue, name = fDisplayName, type = fType)
    }

    override fun serialize(encoder: Encoder, value: ValueFilter) {
        val arr = encoder.beginStructure(descriptor)
        arr.encodeStringElement(descriptor, 0, value.value)
        // The name property is written under the serial name "displayName" at index 1.
        arr.encodeStringElement(descriptor, 1, value.name)
        arr.encodeStringElement(descriptor, 2, value.type)
        arr.endStructure(descriptor)
    }
}

/*
 * Encodes and decodes SavingsPlanSearchFilterRequestBody as a structure whose single required
 * element, isins, is a list of strings at index 0. The descriptor is built once in init and shared
 * by all three overrides. Decoding reads indices until the end signal, rejects any other index,
 * and records seen elements in a bit mask.
 */
package search2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object SavingsPlanSearchFilterRequestBodySerializer :
    GeneratedSerializer<SavingsPlanSearchFilterRequestBody> {
    private val isinsSerializer: KSerializer<List<String>> = ListSerializer(String.serializer())

    override val descriptor: SerialDescriptor

    init {
        val pluginDescriptor = PluginGeneratedSerialDescriptor(
            "com.tormetor.android.stocks.common.domain.model.search.SavingsPlanSearchFilterRequestBody",
            this,
            1,
        )
        // false marks isins as not optional, so it must be present when decoding.
        pluginDescriptor.addElement("isins", false)
        descriptor = pluginDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(isinsSerializer)

    override fun deserialize(decoder: Decoder): SavingsPlanSearchFilterRequestBody {
        val beginStructure = decoder.beginStructure(descriptor)
        var hasMoreElements = true
        var isins: List<String>? = null
        var seenElements = 0
        while (true) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            // -1 is the decoder's end-of-structure signal; the same iteration then closes the
            // structure and returns.
            if (decodeElementIndex == -1) {
                hasMoreElements = false
            } else {
                if (decodeElementIndex != 0) {
                    throw UnknownFieldException(decodeElementIndex)
                }
                // The current isins is passed as the previous value, so a repeated isins key
                // receives the list read before it.
                isins = beginStructure.decodeSerializableElement(
                    descriptor,
                    0,
                    isinsSerializer,
                    isins,
                )
                // Bit 0 records that isins was read: with isins the mask goes from 0 to 1, while
                // an empty structure leaves it at 0 and fails the check below.
                seenElements = seenElements or 1
            }
            if (!hasMoreElements) {
                beginStructure.endStructure(descriptor)
                // The only element is required
                if (1 != (seenElements and 1)) {
                    throwMissingFieldException(seenElements, 1, descriptor)
                }
                // The cast holds because bit 0 is set only after isins was assigned.
                return SavingsPlanSearchFilterRequestBody(isins as List<String>)
            }
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: SavingsPlanSearchFilterRequestBody,
    ) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeSerializableElement(
            descriptor,
            0,
            isinsSerializer,
            value.isins,
        )
        beginStructure.endStructure(descriptor)
    }
}

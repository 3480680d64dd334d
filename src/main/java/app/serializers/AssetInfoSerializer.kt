/*
 * Converts AssetInfo to and from a one-element structure whose only element, defaultMarketId, is a
 * required string. serialize writes that string at index 0. deserialize reads elements by index
 * until the decoder reports it is done, records which ones arrived, and builds AssetInfo only if
 * the string was present.
 */
package app.serializers

import com.tormetor.android.stocks.common.domain.model.security.profile.AssetInfo
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AssetInfoSerializer : GeneratedSerializer<AssetInfo> {
    /**
     * The serial name and element list must match the indexes used in serialize and deserialize,
     * because every element is read and written by its position, here 0.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.security.profile.AssetInfo", this, 1).apply {
            addElement("defaultMarketId", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: AssetInfo) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.defaultMarketId)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AssetInfo {
        val compositeInput = decoder.beginStructure(descriptor)
        // The result is not used; elements are always read by index
        compositeInput.decodeSequentially()
        // Bit 0 is set once defaultMarketId has been read, and it stays 0 when the input lacks the
        // field.
        var seen1 = 0
        var localVar0: String? = null
        loop@while (true) {
            val index = compositeInput.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    localVar0 = compositeInput.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 0b1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeInput.endStructure(descriptor)
        // A missing field raises MissingFieldException with the field name and this descriptor's
        // serial name, so no AssetInfo is built without a market id.
        return AssetInfo(
            if (seen1 and 1 == 0) throw MissingFieldException(
                "defaultMarketId",
                descriptor.serialName
            ) else localVar0!!
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }
}

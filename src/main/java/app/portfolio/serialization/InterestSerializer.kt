/*
 * Converts Interest to and from a structure holding one required element, "accrued", whose
 * encoding is delegated to AccruedInterestSerializer. PortfolioSerializer wraps this object as
 * nullable for its interest element.
 */
package app.portfolio.serialization

import com.tormetor.android.stocks.common.domain.model.portfolio.AccruedInterest
import com.tormetor.android.stocks.common.domain.model.portfolio.Interest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object InterestSerializer : GeneratedSerializer<Interest> {
    /**
     * A single non-optional element. Its index, 0, is what serialize and deserialize pass along
     * with the descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.common.domain.model.portfolio.Interest",
        this,
        1
    ).apply {
        addElement("accrued", false)
    }

    /**
     * Exposes AccruedInterestSerializer as the child for index 0, matching the serializer used in
     * both directions.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AccruedInterestSerializer)

    /**
     * Opens the structure, writes value.accrued as element 0 and closes it, so the accrued object
     * sits nested one level down.
     */
    override fun serialize(encoder: Encoder, value: Interest) {
        val `$dataOutput`: CompositeEncoder = encoder.beginStructure(descriptor)
        `$dataOutput`.encodeSerializableElement(descriptor, 0, AccruedInterestSerializer, value.accrued)
        `$dataOutput`.endStructure(descriptor)
    }

    /**
     * Loops until DECODE_DONE. Index 0 sets bit 0b1 in seen1, and any other index throws
     * UnknownFieldException. If "accrued" never arrives, seen1 stays 0 and accrued is passed to
     * the constructor as null.
     */
    override fun deserialize(decoder: Decoder): Interest {
        var `local$seen1`: Int = 0
        var `local$accrued`: AccruedInterest? = null
        val `$dataInput`: CompositeDecoder = decoder.beginStructure(descriptor)
        // The result is not used; elements are always read by index.
        `$dataInput`.decodeSequentially()
        var `local$loop` = true
        while (`local$loop`) {
            when (val `local$index` = `$dataInput`.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> `local$loop` = false
                0 -> {
                    `local$accrued` =
                        `$dataInput`.decodeSerializableElement(descriptor, 0, AccruedInterestSerializer, `local$accrued`)
                    `local$seen1` = `local$seen1` or 0b1
                }
                else -> throw UnknownFieldException(`local$index`)
            }
        }
        `$dataInput`.endStructure(descriptor)
        return Interest(seen1 = `local$seen1`, accrued = `local$accrued`)
    }
}

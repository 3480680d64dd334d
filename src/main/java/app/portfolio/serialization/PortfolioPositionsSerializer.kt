/*
 * Converts PortfolioPositions, four lists of PortfolioPosition, to and from a structure with the
 * same four keys as the orders structure. Every list serializer comes from
 * PortfolioPositions.`$childSerializers`. This object fixes element names and indices and wraps
 * the values between beginStructure and endStructure. PortfolioSerializer uses it for its
 * positions element.
 */
package app.portfolio.serialization

import com.tormetor.android.stocks.common.domain.model.portfolio.PortfolioPosition
import com.tormetor.android.stocks.common.domain.model.portfolio.PortfolioPositions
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
object PortfolioPositionsSerializer : GeneratedSerializer<PortfolioPositions> {
    /**
     * Uses the same keys as PortfolioOrdersSerializer, so within a Portfolio the two are told
     * apart only by the enclosing "orders" and "positions" elements. The keys map by index to
     * etfPositions, etcPositions, eqtyPositions and cryptoPositions.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.common.domain.model.portfolio.PortfolioPositions",
        this,
        4
    ).apply {
        addElement("ETF", false)
        addElement("ETC", false)
        addElement("EQTY", false)
        addElement("CRYPTO", false)
    }

    /**
     * Takes the model's first four serializers in descriptor order. Changing that array's order
     * without changing the descriptor would pair a key with the wrong serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val `$childSerializers`: Array<KSerializer<*>> = PortfolioPositions.`$childSerializers`
        return arrayOf(`$childSerializers`[0], `$childSerializers`[1], `$childSerializers`[2], `$childSerializers`[3])
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PortfolioPositions) {
        val `$dataOutput`: CompositeEncoder = encoder.beginStructure(descriptor)
        // The array is cast once to KSerializer<Any?> so each list can be passed directly. The
        // unchecked cast is why the warning is suppressed.
        val `$childSerializers` = PortfolioPositions.`$childSerializers` as Array<KSerializer<Any?>>
        `$dataOutput`.encodeSerializableElement(descriptor, 0, `$childSerializers`[0], value.etfPositions)
        `$dataOutput`.encodeSerializableElement(descriptor, 1, `$childSerializers`[1], value.etcPositions)
        `$dataOutput`.encodeSerializableElement(descriptor, 2, `$childSerializers`[2], value.eqtyPositions)
        `$dataOutput`.encodeSerializableElement(descriptor, 3, `$childSerializers`[3], value.cryptoPositions)
        `$dataOutput`.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PortfolioPositions {
        // Bit i marks element i. All four present gives 0b1111 (15), and a missing EQTY gives
        // 0b1011 (11).
        var `local$seen1`: Int = 0
        var `local$etfPositions`: List<PortfolioPosition>? = null
        var `local$etcPositions`: List<PortfolioPosition>? = null
        var `local$eqtyPositions`: List<PortfolioPosition>? = null
        var `local$cryptoPositions`: List<PortfolioPosition>? = null
        // The structure is opened before the loop and closed only after DECODE_DONE, so every
        // element must be read in between.
        val `$dataInput`: CompositeDecoder = decoder.beginStructure(descriptor)
        val `$childSerializers`: Array<KSerializer<*>> = PortfolioPositions.`$childSerializers`
        // The result is not used; elements are always read by index.
        `$dataInput`.decodeSequentially()
        var `local$loop` = true
        while (`local$loop`) {
            // Elements are handled in whatever order the decoder reports them. Any index other
            // than 0..3 or DECODE_DONE throws UnknownFieldException.
            when (val `local$index` = `$dataInput`.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> `local$loop` = false
                0 -> {
                    // The element serializer is typed KSerializer<*>, so the result is cast to
                    // List<PortfolioPosition>?. The same cast appears for each list below.
                    `local$etfPositions` =
                        `$dataInput`.decodeSerializableElement(descriptor, 0, `$childSerializers`[0], `local$etfPositions`) as List<PortfolioPosition>?
                    `local$seen1` = `local$seen1` or 0b1
                }
                1 -> {
                    `local$etcPositions` =
                        `$dataInput`.decodeSerializableElement(descriptor, 1, `$childSerializers`[1], `local$etcPositions`) as List<PortfolioPosition>?
                    `local$seen1` = `local$seen1` or 0b10
                }
                2 -> {
                    `local$eqtyPositions` =
                        `$dataInput`.decodeSerializableElement(descriptor, 2, `$childSerializers`[2], `local$eqtyPositions`) as List<PortfolioPosition>?
                    `local$seen1` = `local$seen1` or 0b100
                }
                3 -> {
                    `local$cryptoPositions` =
                        `$dataInput`.decodeSerializableElement(descriptor, 3, `$childSerializers`[3], `local$cryptoPositions`) as List<PortfolioPosition>?
                    `local$seen1` = `local$seen1` or 0b1000
                }
                else -> throw UnknownFieldException(`local$index`)
            }
        }
        // Lists that were never read reach the constructor as null alongside the seen1 mask.
        `$dataInput`.endStructure(descriptor)
        return PortfolioPositions(
            seen1 = `local$seen1`,
            etfPositions = `local$etfPositions`,
            etcPositions = `local$etcPositions`,
            eqtyPositions = `local$eqtyPositions`,
            cryptoPositions = `local$cryptoPositions`
        )
    }
}

/*
 * Converts PortfolioOrders, four lists of PortfolioOrder, to and from a structure keyed "ETF",
 * "ETC", "EQTY" and "CRYPTO". These keys map by index to the properties etf, etc, eqty and crypto.
 * Every list serializer comes from PortfolioOrders.`$childSerializers`, so this object only fixes
 * the names, the indices and the order of the encoder and decoder calls. PortfolioSerializer uses
 * it for its orders element.
 */
package app.portfolio.serialization

import com.tormetor.android.stocks.features.all.portfolio.holdings.PortfolioOrder
import com.tormetor.android.stocks.common.domain.model.portfolio.PortfolioOrders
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
object PortfolioOrdersSerializer : GeneratedSerializer<PortfolioOrders> {
    /**
     * The names given to addElement are the keys in the encoded form, not the Kotlin property
     * names. Index i here pairs with `$childSerializers`[i] and with the i-th property in
     * serialize and deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.common.domain.model.portfolio.PortfolioOrders",
        this,
        4
    ).apply {
        addElement("ETF", false)
        addElement("ETC", false)
        addElement("EQTY", false)
        addElement("CRYPTO", false)
    }

    /**
     * Copies the first four entries of the model's array in descriptor order, so that array must
     * hold at least four.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val `$childSerializers`: Array<KSerializer<*>> = PortfolioOrders.`$childSerializers`
        return arrayOf(`$childSerializers`[0], `$childSerializers`[1], `$childSerializers`[2], `$childSerializers`[3])
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PortfolioOrders) {
        val `$dataOutput`: CompositeEncoder = encoder.beginStructure(descriptor)
        // The whole array is cast once to KSerializer<Any?> so each list can be passed without a
        // per-call cast, which is why the warning is suppressed.
        val `$childSerializers` = PortfolioOrders.`$childSerializers` as Array<KSerializer<Any?>>
        `$dataOutput`.encodeSerializableElement(descriptor, 0, `$childSerializers`[0], value.etf)
        `$dataOutput`.encodeSerializableElement(descriptor, 1, `$childSerializers`[1], value.etc)
        `$dataOutput`.encodeSerializableElement(descriptor, 2, `$childSerializers`[2], value.eqty)
        `$dataOutput`.encodeSerializableElement(descriptor, 3, `$childSerializers`[3], value.crypto)
        `$dataOutput`.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PortfolioOrders {
        // Bits 0b1, 0b10, 0b100 and 0b1000 mark ETF, ETC, EQTY and CRYPTO. For example, input with
        // only ETF and CRYPTO yields 0b1001 (9).
        var `local$seen1`: Int = 0
        var `local$etf`: List<PortfolioOrder>? = null
        var `local$etc`: List<PortfolioOrder>? = null
        var `local$eqty`: List<PortfolioOrder>? = null
        var `local$crypto`: List<PortfolioOrder>? = null
        val `$dataInput`: CompositeDecoder = decoder.beginStructure(descriptor)
        val `$childSerializers`: Array<KSerializer<*>> = PortfolioOrders.`$childSerializers`
        // The result is not used; elements are always read by index.
        `$dataInput`.decodeSequentially()
        var `local$loop` = true
        while (`local$loop`) {
            // Elements may arrive in any order. DECODE_DONE ends the loop, and any index outside
            // 0..3 throws UnknownFieldException.
            when (val `local$index` = `$dataInput`.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> `local$loop` = false
                0 -> {
                    // The decoded value comes back untyped and is cast to List<PortfolioOrder>?.
                    // The same pattern repeats for the other three lists.
                    `local$etf` =
                        `$dataInput`.decodeSerializableElement(descriptor, 0, `$childSerializers`[0], `local$etf`) as List<PortfolioOrder>?
                    `local$seen1` = `local$seen1` or 0b1
                }
                1 -> {
                    `local$etc` =
                        `$dataInput`.decodeSerializableElement(descriptor, 1, `$childSerializers`[1], `local$etc`) as List<PortfolioOrder>?
                    `local$seen1` = `local$seen1` or 0b10
                }
                2 -> {
                    `local$eqty` =
                        `$dataInput`.decodeSerializableElement(descriptor, 2, `$childSerializers`[2], `local$eqty`) as List<PortfolioOrder>?
                    `local$seen1` = `local$seen1` or 0b100
                }
                3 -> {
                    `local$crypto` =
                        `$dataInput`.decodeSerializableElement(descriptor, 3, `$childSerializers`[3], `local$crypto`) as List<PortfolioOrder>?
                    `local$seen1` = `local$seen1` or 0b1000
                }
                else -> throw UnknownFieldException(`local$index`)
            }
        }
        // The structure is closed before building. Lists never read are passed as null, and seen1
        // tells the constructor which lists were present.
        `$dataInput`.endStructure(descriptor)
        return PortfolioOrders(
            seen1 = `local$seen1`,
            etf = `local$etf`,
            etc = `local$etc`,
            eqty = `local$eqty`,
            crypto = `local$crypto`
        )
    }
}

/*
 * Converts the top-level Portfolio, ten required elements, to and from a structure. Nested parts
 * are delegated to PortfolioOrdersSerializer, PortfolioPositionsSerializer, InterestSerializer and
 * BigMoneySerializer. Two elements, unpaidFees and interest, are nullable and go through the
 * nullable encode and decode calls. marketsOpen is a plain Boolean handled by the primitive calls.
 * deserialize collects the values together with a ten-bit seen1 mask and hands both to the
 * Portfolio constructor.
 */
package app.portfolio.serialization

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.portfolio.Interest
import com.tormetor.android.stocks.common.domain.model.portfolio.Portfolio
import com.tormetor.android.stocks.common.domain.model.portfolio.PortfolioOrders
import com.tormetor.android.stocks.common.domain.model.portfolio.PortfolioPositions
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import money.exchange.BigMoneySerializer

@OptIn(InternalSerializationApi::class)
object PortfolioSerializer : GeneratedSerializer<Portfolio> {
    /**
     * Ten elements, every one marked non-optional. Nullable is not the same as optional here:
     * unpaidFees and interest carry the same false flag as the rest.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.common.domain.model.portfolio.Portfolio",
        this,
        10
    ).apply {
        addElement("availableCash", false)
        addElement("orders", false)
        addElement("positions", false)
        addElement("reservedCash", false)
        addElement("unpaidFees", false)
        addElement("intraDayTradesAmount", false)
        addElement("marketsOpen", false)
        addElement("allTimeDepositAndWithdraws", false)
        addElement("previousClosingAmount", false)
        addElement("interest", false)
    }

    /**
     * Entries line up with descriptor indices 0..9. Indices 4 and 9 are wrapped in .nullable to
     * match the nullable calls in serialize and deserialize, and index 6 is the built-in Boolean
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BigMoneySerializer,
        PortfolioOrdersSerializer,
        PortfolioPositionsSerializer,
        BigMoneySerializer,
        BigMoneySerializer.nullable,
        BigMoneySerializer,
        Boolean.serializer(),
        BigMoneySerializer,
        BigMoneySerializer,
        InterestSerializer.nullable
    )

    /**
     * Writes all ten elements in index order between beginStructure and endStructure. The nested
     * orders, positions and interest each open their own inner structure.
     */
    override fun serialize(encoder: Encoder, value: Portfolio) {
        val `$dataOutput`: CompositeEncoder = encoder.beginStructure(descriptor)
        `$dataOutput`.encodeSerializableElement(descriptor, 0, BigMoneySerializer, value.availableCash)
        `$dataOutput`.encodeSerializableElement(descriptor, 1, PortfolioOrdersSerializer, value.orders)
        `$dataOutput`.encodeSerializableElement(descriptor, 2, PortfolioPositionsSerializer, value.positions)
        `$dataOutput`.encodeSerializableElement(descriptor, 3, BigMoneySerializer, value.reservedCash)
        // A null unpaidFees is handed to the encoder as a null element rather than skipped here.
        // How it appears in the output depends on the format.
        `$dataOutput`.encodeNullableSerializableElement(descriptor, 4, BigMoneySerializer, value.unpaidFees)
        `$dataOutput`.encodeSerializableElement(descriptor, 5, BigMoneySerializer, value.intraDayTradesAmount)
        // A primitive element call, so no serializer object is involved for the Boolean.
        `$dataOutput`.encodeBooleanElement(descriptor, 6, value.marketsOpen)
        `$dataOutput`.encodeSerializableElement(descriptor, 7, BigMoneySerializer, value.allTimeDepositAndWithdraws)
        `$dataOutput`.encodeSerializableElement(descriptor, 8, BigMoneySerializer, value.previousClosingAmount)
        // Same nullable handling as index 4. A present Interest is written through
        // InterestSerializer, which nests AccruedInterest beneath it.
        `$dataOutput`.encodeNullableSerializableElement(descriptor, 9, InterestSerializer, value.interest)
        `$dataOutput`.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Portfolio {
        // Bit i marks element i. All ten present gives 0b1111111111 (1023), while a missing
        // interest clears bit 9 (512), giving 511.
        var `local$seen1`: Int = 0
        var `local$availableCash`: BigMoney? = null
        var `local$orders`: PortfolioOrders? = null
        var `local$positions`: PortfolioPositions? = null
        var `local$reservedCash`: BigMoney? = null
        var `local$unpaidFees`: BigMoney? = null
        var `local$intraDayTradesAmount`: BigMoney? = null
        // Starts as false rather than null because the type is non-nullable Boolean. A missing
        // marketsOpen therefore reaches the constructor as false, with bit 0b1000000 unset.
        var `local$marketsOpen`: Boolean = false
        var `local$allTimeDepositAndWithdraws`: BigMoney? = null
        var `local$previousClosingAmount`: BigMoney? = null
        var `local$interest`: Interest? = null
        val `$dataInput`: CompositeDecoder = decoder.beginStructure(descriptor)
        // The result is not used; elements are always read by index.
        `$dataInput`.decodeSequentially()
        var `local$loop` = true
        while (`local$loop`) {
            // Elements are accepted in any order until DECODE_DONE. An index outside 0..9 throws
            // UnknownFieldException.
            when (val `local$index` = `$dataInput`.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> `local$loop` = false
                0 -> {
                    `local$availableCash` =
                        `$dataInput`.decodeSerializableElement(descriptor, 0, BigMoneySerializer, `local$availableCash`)
                    `local$seen1` = `local$seen1` or 0b1
                }
                1 -> {
                    `local$orders` =
                        `$dataInput`.decodeSerializableElement(descriptor, 1, PortfolioOrdersSerializer, `local$orders`)
                    `local$seen1` = `local$seen1` or 0b10
                }
                2 -> {
                    `local$positions` =
                        `$dataInput`.decodeSerializableElement(descriptor, 2, PortfolioPositionsSerializer, `local$positions`)
                    `local$seen1` = `local$seen1` or 0b100
                }
                3 -> {
                    `local$reservedCash` =
                        `$dataInput`.decodeSerializableElement(descriptor, 3, BigMoneySerializer, `local$reservedCash`)
                    `local$seen1` = `local$seen1` or 0b1000
                }
                4 -> {
                    // The nullable decode call accepts an explicit null and still sets the bit. So
                    // for unpaidFees, "present but null" and "absent" differ only in seen1.
                    `local$unpaidFees` =
                        `$dataInput`.decodeNullableSerializableElement(descriptor, 4, BigMoneySerializer, `local$unpaidFees`)
                    `local$seen1` = `local$seen1` or 0b10000
                }
                5 -> {
                    `local$intraDayTradesAmount` =
                        `$dataInput`.decodeSerializableElement(descriptor, 5, BigMoneySerializer, `local$intraDayTradesAmount`)
                    `local$seen1` = `local$seen1` or 0b100000
                }
                6 -> {
                    // Read with the primitive call, matching encodeBooleanElement in serialize. No
                    // previous value is passed, so a repeated key simply overwrites.
                    `local$marketsOpen` =
                        `$dataInput`.decodeBooleanElement(descriptor, 6)
                    `local$seen1` = `local$seen1` or 0b1000000
                }
                7 -> {
                    `local$allTimeDepositAndWithdraws` =
                        `$dataInput`.decodeSerializableElement(descriptor, 7, BigMoneySerializer, `local$allTimeDepositAndWithdraws`)
                    `local$seen1` = `local$seen1` or 0b10000000
                }
                8 -> {
                    `local$previousClosingAmount` =
                        `$dataInput`.decodeSerializableElement(descriptor, 8, BigMoneySerializer, `local$previousClosingAmount`)
                    `local$seen1` = `local$seen1` or 0b100000000
                }
                9 -> {
                    // Same nullable pattern as index 4. A non-null value is decoded through
                    // InterestSerializer and then AccruedInterestSerializer.
                    `local$interest` =
                        `$dataInput`.decodeNullableSerializableElement(descriptor, 9, InterestSerializer, `local$interest`)
                    `local$seen1` = `local$seen1` or 0b1000000000
                }
                else -> throw UnknownFieldException(`local$index`)
            }
        }
        // The structure is closed before the Portfolio is built, so the decoder has consumed the
        // whole object when the constructor runs.
        `$dataInput`.endStructure(descriptor)
        // Elements that were never read arrive as null, or as false for marketsOpen, and seen1
        // records which of the ten were actually present.
        return Portfolio(
            seen1 = `local$seen1`,
            availableCash = `local$availableCash`,
            orders = `local$orders`,
            positions = `local$positions`,
            reservedCash = `local$reservedCash`,
            unpaidFees = `local$unpaidFees`,
            intraDayTradesAmount = `local$intraDayTradesAmount`,
            marketsOpen = `local$marketsOpen`,
            allTimeDepositAndWithdraws = `local$allTimeDepositAndWithdraws`,
            previousClosingAmount = `local$previousClosingAmount`,
            interest = `local$interest`
        )
    }
}

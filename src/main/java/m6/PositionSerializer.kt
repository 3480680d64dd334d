/*
 * Converts a Position to and from a seven-element structure. Quantity uses the serializer at
 * Position.childSerializers[0], four money values use BigMoneySerializer, and todayPerformance is
 * nullable and uses TodayPerformanceSerializer. AllTimeChangesSerializer and ForexQuoteSerializer
 * handle the last two elements. The descriptor, childSerializers, the decode branches and the
 * encode calls all use indices 0 to 6, so changing the order in one place alone mismatches names
 * and types. Decoding fills one nullable local per element plus a bit mask and passes both to the
 * Position constructor; SecurityPositionSerializer nests this object as its position element.
 */
package m6

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.ForexQuote
import com.tormetor.android.stocks.common.domain.model.position.AllTimeChanges
import com.tormetor.android.stocks.common.domain.model.position.Position
import com.tormetor.android.stocks.common.domain.model.position.TodayPerformance
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import money.exchange.BigMoneySerializer
import money.exchange.ForexQuoteSerializer
import java.math.BigDecimal

object PositionSerializer : GeneratedSerializer<Position> {
    /**
     * todayPerformance is nullable yet, like the other six, registered with the not-optional flag.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.position.Position", this, 7)
            .apply {
                addElement("quantity", false)
                addElement("averagePurchasePrice", false)
                addElement("averagePurchasePriceInUserCurrency", false)
                addElement("todayPerformance", false)
                addElement("previousClosingAmount", false)
                addElement("allTimeChanges", false)
                addElement("forexQuote", false)
            }

    /**
     * Element 3 is wrapped with nullable so its descriptor reports a nullable type, matching the
     * nullable decode and encode calls at that index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Position.childSerializers[0],
        BigMoneySerializer,
        BigMoneySerializer,
        TodayPerformanceSerializer.nullable,
        BigMoneySerializer,
        AllTimeChangesSerializer,
        ForexQuoteSerializer,
    )

    override fun deserialize(decoder: Decoder): Position {
        val composite = decoder.beginStructure(descriptor)
        // This companion array supplies the quantity serializer here, in childSerializers and in
        // serialize, so all three paths use one serializer for element 0.
        val serializers = Position.childSerializers

        var seen1 = 0
        var local0: BigDecimal? = null
        var local1: BigMoney? = null
        var local2: BigMoney? = null
        var local3: TodayPerformance? = null
        var local4: BigMoney? = null
        var local5: AllTimeChanges? = null
        var local6: ForexQuote? = null

        composite.decodeSequentially()
        run {
            var done = false
            while (!done) {
                val i = composite.decodeElementIndex(descriptor)
                when (i) {
                    -1 -> done = true
                    0 -> {
                        // Each branch sets bit 1 shl i: quantity and forexQuote alone give 0x1 or
                        // 0x40 = 0x41, and all seven give 0x7F.
                        local0 = composite.decodeSerializableElement(descriptor, 0, serializers[0], local0) as BigDecimal?; seen1 = seen1 or 0x1
                    }

                    1 -> {
                        local1 = composite.decodeSerializableElement(descriptor, 1, BigMoneySerializer, local1); seen1 = seen1 or 0x2
                    }

                    2 -> {
                        local2 = composite.decodeSerializableElement(descriptor, 2, BigMoneySerializer, local2); seen1 = seen1 or 0x4
                    }

                    3 -> {
                        // The nullable decode accepts an explicit null for todayPerformance, and
                        // bit 0x8 is set either way, so a present null still counts as seen.
                        local3 = composite.decodeNullableSerializableElement(descriptor, 3, TodayPerformanceSerializer, local3); seen1 = seen1 or 0x8
                    }

                    4 -> {
                        local4 = composite.decodeSerializableElement(descriptor, 4, BigMoneySerializer, local4); seen1 = seen1 or 0x10
                    }

                    5 -> {
                        local5 = composite.decodeSerializableElement(descriptor, 5, AllTimeChangesSerializer, local5); seen1 = seen1 or 0x20
                    }

                    6 -> {
                        local6 = composite.decodeSerializableElement(descriptor, 6, ForexQuoteSerializer, local6); seen1 = seen1 or 0x40
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
        }
        composite.endStructure(descriptor)
        // Locals of elements that never arrived are still null; the mask goes alongside them so
        // the constructor gets which indices were read.
        return Position(seen1, local0, local1, local2, local3, local4, local5, local6)
    }

    override fun serialize(encoder: Encoder, value: Position) {
        val composite = encoder.beginStructure(descriptor)
        // The companion serializer is cast to KSerializer<BigDecimal> so quantity can go through
        // the typed encode call.
        composite.encodeSerializableElement(
            descriptor,
            0,
            Position.childSerializers[0] as KSerializer<BigDecimal>,
            value.quantity
        )
        composite.encodeSerializableElement(descriptor, 1, BigMoneySerializer, value.averagePurchasePrice)
        composite.encodeSerializableElement(
            descriptor,
            2,
            BigMoneySerializer,
            value.averagePurchasePriceInUserCurrency
        )
        // A null todayPerformance is passed through the nullable call rather than skipped here,
        // leaving it to the encoder how the null is written.
        composite.encodeNullableSerializableElement(descriptor, 3, TodayPerformanceSerializer, value.todayPerformance)
        composite.encodeSerializableElement(descriptor, 4, BigMoneySerializer, value.previousClosingAmount)
        composite.encodeSerializableElement(descriptor, 5, AllTimeChangesSerializer, value.allTimeChanges)
        composite.encodeSerializableElement(descriptor, 6, ForexQuoteSerializer, value.forexQuote)
        composite.endStructure(descriptor)
    }

    /**
     * Empty because Position takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

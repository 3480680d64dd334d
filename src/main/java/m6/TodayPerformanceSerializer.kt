/*
 * Converts TodayPerformance to and from a three-element structure. Quantity uses
 * TodayPerformance.childSerializers[0], and changeAmount and intraDayTradesAmount use
 * BigMoneySerializer. PositionSerializer reaches this object only through its nullable decode and
 * encode calls, so a null todayPerformance is handled there. Decoding gathers the three values and
 * a presence mask, and serializing writes them in index order.
 */
package m6

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.position.TodayPerformance
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import money.exchange.BigMoneySerializer
import java.math.BigDecimal

object TodayPerformanceSerializer : GeneratedSerializer<TodayPerformance> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.position.TodayPerformance", this, 3)
            .apply {
                addElement("quantity", false)
                addElement("changeAmount", false)
                addElement("intraDayTradesAmount", false)
            }

    /**
     * Index 0 reuses the companion's serializer, the same one deserialize and serialize use, so
     * the descriptor's element type matches what is read and written.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TodayPerformance.childSerializers[0],
        BigMoneySerializer,
        BigMoneySerializer
    )

    override fun deserialize(decoder: Decoder): TodayPerformance {
        val composite = decoder.beginStructure(descriptor)
        val serializers = TodayPerformance.childSerializers

        var seen1 = 0
        var local0: BigDecimal? = null
        var local1: BigMoney? = null
        var local2: BigMoney? = null

        composite.decodeSequentially()
        run {
            var done = false
            while (!done) {
                // The loop ends on -1 and rejects any index above 2 with UnknownFieldException.
                val i = composite.decodeElementIndex(descriptor)
                when (i) {
                    -1 -> done = true
                    0 -> {
                        // The decoded value is cast to BigDecimal? to fit local0; quantity sets
                        // 0x1, and with both money values present the mask reaches 0x7.
                        local0 = composite.decodeSerializableElement(descriptor, 0, serializers[0], local0) as BigDecimal?; seen1 = seen1 or 0x1
                    }

                    1 -> {
                        local1 = composite.decodeSerializableElement(descriptor, 1, BigMoneySerializer, local1); seen1 = seen1 or 0x2
                    }

                    2 -> {
                        local2 = composite.decodeSerializableElement(descriptor, 2, BigMoneySerializer, local2); seen1 = seen1 or 0x4
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
        }
        composite.endStructure(descriptor)
        // Values are passed as changeAmount, intraDayTradesAmount, then quantity, unlike the
        // element order 0, 1, 2. The mask still uses element bits, so quantity remains bit 0x1.
        return TodayPerformance(seen1, local1, local2, local0)
    }

    override fun serialize(encoder: Encoder, value: TodayPerformance) {
        val composite = encoder.beginStructure(descriptor)
        // The companion serializer is cast to KSerializer<BigDecimal> so quantity can go through
        // the typed encode call, written first at index 0.
        composite.encodeSerializableElement(
            descriptor,
            0,
            TodayPerformance.childSerializers[0] as KSerializer<BigDecimal>,
            value.quantity
        )
        composite.encodeSerializableElement(descriptor, 1, BigMoneySerializer, value.changeAmount)
        composite.encodeSerializableElement(
            descriptor,
            2,
            BigMoneySerializer,
            value.intraDayTradesAmount
        )
        composite.endStructure(descriptor)
    }

    /**
     * Empty because TodayPerformance takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

/*
 * Converts AccruedInterest to and from a structured encoding with three required elements. The
 * first two are BigMoney amounts handled by BigMoneySerializer. The rate's serializer is taken
 * from index 2 of AccruedInterest.`$childSerializers`. serialize writes the elements in index
 * order inside one structure, and deserialize accepts them in any order, recording which ones
 * arrived in a bitmask that it passes to the AccruedInterest constructor. InterestSerializer uses
 * this object for its only element.
 */
package app.portfolio.serialization

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.portfolio.AccruedInterest
import java.math.BigDecimal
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
import money.exchange.BigMoneySerializer

@OptIn(InternalSerializationApi::class)
object AccruedInterestSerializer : GeneratedSerializer<AccruedInterest> {
    /**
     * Three elements, each marked non-optional. Indices 0..2 are shared by childSerializers,
     * serialize and deserialize, so reordering these calls means changing all three.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.common.domain.model.portfolio.AccruedInterest",
        this,
        3
    ).apply {
        addElement("amount", false)
        addElement("maxCashAmount", false)
        addElement("rate", false)
    }

    /**
     * Entry order must match the descriptor indices. Only the rate serializer comes from the
     * model's array; both amounts use BigMoneySerializer directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val `$childSerializers`: Array<KSerializer<*>> = AccruedInterest.`$childSerializers`
        return arrayOf(BigMoneySerializer, BigMoneySerializer, `$childSerializers`[2])
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: AccruedInterest) {
        val `$dataOutput`: CompositeEncoder = encoder.beginStructure(descriptor)
        `$dataOutput`.encodeSerializableElement(descriptor, 0, BigMoneySerializer, value.amount)
        `$dataOutput`.encodeSerializableElement(descriptor, 1, BigMoneySerializer, value.maxCashAmount)
        // The borrowed serializer is typed KSerializer<*>, so it is cast to KSerializer<Any?> to
        // accept value.rate, which is why the unchecked-cast warning is suppressed.
        `$dataOutput`.encodeSerializableElement(
            descriptor,
            2,
            AccruedInterest.`$childSerializers`[2] as KSerializer<Any?>,
            value.rate
        )
        `$dataOutput`.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AccruedInterest {
        // Bit i is set when element i is read. All three present gives 0b111 (7), and a missing
        // rate leaves 0b011 (3).
        var `local$seen1`: Int = 0
        var `local$amount`: BigMoney? = null
        var `local$maxCashAmount`: BigMoney? = null
        var `local$rate`: BigDecimal? = null
        val `$dataInput`: CompositeDecoder = decoder.beginStructure(descriptor)
        val `$childSerializers`: Array<KSerializer<*>> = AccruedInterest.`$childSerializers`
        // The result is not used; elements are always read by index.
        `$dataInput`.decodeSequentially()
        var `local$loop` = true
        while (`local$loop`) {
            // DECODE_DONE ends the loop, and any index outside 0..2 throws. On a repeated index,
            // the earlier value is passed as previousValue and the result replaces it.
            when (val `local$index` = `$dataInput`.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> `local$loop` = false
                0 -> {
                    `local$amount` =
                        `$dataInput`.decodeSerializableElement(descriptor, 0, BigMoneySerializer, `local$amount`)
                    `local$seen1` = `local$seen1` or 0b1
                }
                1 -> {
                    `local$maxCashAmount` =
                        `$dataInput`.decodeSerializableElement(descriptor, 1, BigMoneySerializer, `local$maxCashAmount`)
                    `local$seen1` = `local$seen1` or 0b10
                }
                2 -> {
                    `local$rate` =
                        `$dataInput`.decodeSerializableElement(descriptor, 2, `$childSerializers`[2], `local$rate`) as BigDecimal?
                    `local$seen1` = `local$seen1` or 0b100
                }
                else -> throw UnknownFieldException(`local$index`)
            }
        }
        // The structure is closed before the object is built. Fields that were never read reach
        // the constructor as null.
        `$dataInput`.endStructure(descriptor)
        return AccruedInterest(
            seen1 = `local$seen1`,
            amount = `local$amount`,
            maxCashAmount = `local$maxCashAmount`,
            rate = `local$rate`
        )
    }
}

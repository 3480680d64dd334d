/*
 * Converts SecurityStats, a thirteen-element structure of price, ratio, date and dividend figures
 * in which every element is nullable. Money amounts use BigMoneySerializer, securityId uses the
 * built-in string serializer, and the BigDecimal, DateTime and DividendFrequency elements use
 * entries 4, 6, 9, 10, 11 and 12 of SecurityStats.serializers. serialize writes every element in
 * descriptor order except dividendFrequency when it is NOT_AVAILABLE. deserialize accepts elements
 * in any order, records each in a thirteen-bit mask, and requires all but dividendFrequency to
 * have appeared, even when their value is null. The descriptor, both directions and
 * childSerializers share one index numbering and must change together.
 */
package app.serializers

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.security.profile.DividendFrequency
import com.tormetor.android.stocks.common.domain.model.security.profile.SecurityStats
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import money.exchange.BigMoneySerializer
import org.joda.time.DateTime
import java.math.BigDecimal

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object SecurityStatsSerializer : GeneratedSerializer<SecurityStats> {
    /**
     * Twelve elements are required and only dividendFrequency, index 11, is optional. Here
     * "required" means the key must be present, not that its value is non-null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.security.profile.SecurityStats", this, 13).apply {
            addElement("securityId", isOptional = false)
            addElement("highPrice52week", isOptional = false)
            addElement("lowPrice52week", isOptional = false)
            addElement("marketCap", isOptional = false)
            addElement("peRatio", isOptional = false)
            addElement("epsRatio", isOptional = false)
            addElement("earningsDate", isOptional = false)
            addElement("revenue", isOptional = false)
            addElement("dividendPerShare", isOptional = false)
            addElement("dividendYield", isOptional = false)
            addElement("exDividendDate", isOptional = false)
            addElement("dividendFrequency", isOptional = true)
            addElement("dividendPayoutDate", isOptional = false)
        }

    /**
     * Elements are written in index order 0 to 12, the same order in which the descriptor declares
     * them.
     */
    override fun serialize(encoder: Encoder, value: SecurityStats) {
        val compositeOutput = encoder.beginStructure(descriptor)
        val localSerializer0 = String.serializer()
        // Each element goes through the nullable call, so a null figure is written as null rather
        // than skipped, and deserialize still finds the key it requires.
        compositeOutput.encodeNullableSerializableElement(descriptor, 0, localSerializer0, value.securityId)
        val localSerializer1 = BigMoneySerializer
        compositeOutput.encodeNullableSerializableElement(descriptor, 1, localSerializer1, value.highPrice52week)
        val localSerializer2 = BigMoneySerializer
        compositeOutput.encodeNullableSerializableElement(descriptor, 2, localSerializer2, value.lowPrice52week)
        val localSerializer3 = BigMoneySerializer
        compositeOutput.encodeNullableSerializableElement(descriptor, 3, localSerializer3, value.marketCap)
        // Entries of SecurityStats.serializers are looked up by the same index as their element.
        // The casts are unchecked, so a wrong entry shows up only when it is used.
        val localSerializer4 = SecurityStats.serializers[4] as KSerializer<BigDecimal>
        compositeOutput.encodeNullableSerializableElement(descriptor, 4, localSerializer4, value.peRatio)
        val localSerializer5 = BigMoneySerializer
        // epsRatio is encoded with BigMoneySerializer, like the money amounts, while peRatio and
        // dividendYield use BigDecimal serializers taken from the array.
        compositeOutput.encodeNullableSerializableElement(descriptor, 5, localSerializer5, value.epsRatio)
        // The DateTime elements at 6, 10 and 12 each fetch their own array entry, so each can be
        // handled by a different serializer.
        val localSerializer6 = SecurityStats.serializers[6] as KSerializer<DateTime>
        compositeOutput.encodeNullableSerializableElement(descriptor, 6, localSerializer6, value.earningsDate)
        val localSerializer7 = BigMoneySerializer
        compositeOutput.encodeNullableSerializableElement(descriptor, 7, localSerializer7, value.revenue)
        val localSerializer8 = BigMoneySerializer
        compositeOutput.encodeNullableSerializableElement(descriptor, 8, localSerializer8, value.dividendPerShare)
        val localSerializer9 = SecurityStats.serializers[9] as KSerializer<BigDecimal>
        compositeOutput.encodeNullableSerializableElement(descriptor, 9, localSerializer9, value.dividendYield)
        val localSerializer10 = SecurityStats.serializers[10] as KSerializer<DateTime>
        compositeOutput.encodeNullableSerializableElement(descriptor, 10, localSerializer10, value.exDividendDate)
        // dividendFrequency is omitted when it equals NOT_AVAILABLE unless the format asks for
        // defaults, and deserialize restores NOT_AVAILABLE when it is absent. A null frequency
        // differs from the default, so it is written.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 11) || value.dividendFrequency != DividendFrequency.NOT_AVAILABLE) {
            val localSerializer11 = SecurityStats.serializers[11] as KSerializer<DividendFrequency>
            compositeOutput.encodeNullableSerializableElement(descriptor, 11, localSerializer11, value.dividendFrequency)
        }
        // dividendPayoutDate keeps index 12 whether or not index 11 was skipped, because element
        // indexes come from the descriptor, not from output position.
        val localSerializer12 = SecurityStats.serializers[12] as KSerializer<DateTime>
        compositeOutput.encodeNullableSerializableElement(descriptor, 12, localSerializer12, value.dividendPayoutDate)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SecurityStats {
        val compositeInput = decoder.beginStructure(descriptor)
        // The serializers for the six elements taken from SecurityStats.serializers are resolved
        // once before the loop, in index order 4, 6, 9, 10, 11 and 12.
        val typeSerial0: KSerializer<BigDecimal>
        typeSerial0 = SecurityStats.serializers[4] as KSerializer<BigDecimal>
        val typeSerial1: KSerializer<DateTime>
        typeSerial1 = SecurityStats.serializers[6] as KSerializer<DateTime>
        val typeSerial2: KSerializer<BigDecimal>
        typeSerial2 = SecurityStats.serializers[9] as KSerializer<BigDecimal>
        val typeSerial3: KSerializer<DateTime>
        typeSerial3 = SecurityStats.serializers[10] as KSerializer<DateTime>
        val typeSerial4: KSerializer<DividendFrequency>
        typeSerial4 = SecurityStats.serializers[11] as KSerializer<DividendFrequency>
        val typeSerial5: KSerializer<DateTime>
        typeSerial5 = SecurityStats.serializers[12] as KSerializer<DateTime>
        // The result is not used; elements are always read by index
        compositeInput.decodeSequentially()
        // Bit i marks element i as read, so the bit values run from 1 for securityId to 4096 for
        // dividendPayoutDate; input with every element present gives 8191.
        var seen1 = 0
        var localVar0: String? = null
        var localVar1: BigMoney? = null
        var localVar2: BigMoney? = null
        var localVar3: BigMoney? = null
        var localVar4: BigDecimal? = null
        var localVar5: BigMoney? = null
        var localVar6: DateTime? = null
        var localVar7: BigMoney? = null
        var localVar8: BigMoney? = null
        var localVar9: BigDecimal? = null
        var localVar10: DateTime? = null
        // All thirteen holders start as null, so a field read as null and a field never seen
        // differ only by their bit in seen1.
        var localVar11: DividendFrequency? = null
        var localVar12: DateTime? = null
        loop@while (true) {
            // The decoder hands back indexes in whatever order the input holds them. DECODE_DONE
            // ends the loop, and any index beyond 12 is rejected.
            val index = compositeInput.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    val localSerializer0 = String.serializer()
                    // The value decoded so far is passed as the previous value, which the library
                    // may use when the same key appears twice.
                    localVar0 = compositeInput.decodeNullableSerializableElement(descriptor, 0, localSerializer0, localVar0)
                    seen1 = seen1 or 0b1
                }

                1 -> {
                    val localSerializer1 = BigMoneySerializer
                    localVar1 = compositeInput.decodeNullableSerializableElement(descriptor, 1, localSerializer1, localVar1)
                    seen1 = seen1 or 0b10
                }

                2 -> {
                    val localSerializer2 = BigMoneySerializer
                    localVar2 = compositeInput.decodeNullableSerializableElement(descriptor, 2, localSerializer2, localVar2)
                    seen1 = seen1 or 0b100
                }

                3 -> {
                    val localSerializer3 = BigMoneySerializer
                    localVar3 = compositeInput.decodeNullableSerializableElement(descriptor, 3, localSerializer3, localVar3)
                    seen1 = seen1 or 0b1000
                }

                4 -> {
                    // peRatio reuses typeSerial0, resolved from entry 4, instead of looking it up
                    // again.
                    localVar4 = compositeInput.decodeNullableSerializableElement(descriptor, 4, typeSerial0, localVar4)
                    seen1 = seen1 or 0b10000
                }

                5 -> {
                    val localSerializer4 = BigMoneySerializer
                    localVar5 = compositeInput.decodeNullableSerializableElement(descriptor, 5, localSerializer4, localVar5)
                    seen1 = seen1 or 0b100000
                }

                6 -> {
                    localVar6 = compositeInput.decodeNullableSerializableElement(descriptor, 6, typeSerial1, localVar6)
                    seen1 = seen1 or 0b1000000
                }

                7 -> {
                    val localSerializer5 = BigMoneySerializer
                    localVar7 = compositeInput.decodeNullableSerializableElement(descriptor, 7, localSerializer5, localVar7)
                    seen1 = seen1 or 0b10000000
                }

                8 -> {
                    val localSerializer6 = BigMoneySerializer
                    localVar8 = compositeInput.decodeNullableSerializableElement(descriptor, 8, localSerializer6, localVar8)
                    seen1 = seen1 or 0b100000000
                }

                9 -> {
                    localVar9 = compositeInput.decodeNullableSerializableElement(descriptor, 9, typeSerial2, localVar9)
                    seen1 = seen1 or 0b1000000000
                }

                10 -> {
                    localVar10 = compositeInput.decodeNullableSerializableElement(descriptor, 10, typeSerial3, localVar10)
                    seen1 = seen1 or 0b10000000000
                }

                11 -> {
                    // Reading a null dividendFrequency still sets bit 11, so the result holds null
                    // rather than the NOT_AVAILABLE default.
                    localVar11 = compositeInput.decodeNullableSerializableElement(descriptor, 11, typeSerial4, localVar11)
                    seen1 = seen1 or 0b100000000000
                }

                12 -> {
                    localVar12 = compositeInput.decodeNullableSerializableElement(descriptor, 12, typeSerial5, localVar12)
                    seen1 = seen1 or 0b1000000000000
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs before the checks, so a missing key is reported only after the
        // structure has been fully read.
        compositeInput.endStructure(descriptor)
        // Arguments are checked in element order, and the first clear bit throws
        // MissingFieldException naming that field. For example, a seen1 of 8190 lacks only bit 0,
        // so securityId is reported; 6143 lacks only bit 11, so dividendFrequency becomes
        // NOT_AVAILABLE.
        return SecurityStats(
            if (seen1 and 1 == 0) throw MissingFieldException(
                "securityId",
                descriptor.serialName
            ) else localVar0,
            if (seen1 and 2 == 0) throw MissingFieldException(
                "highPrice52week",
                descriptor.serialName
            ) else localVar1,
            if (seen1 and 4 == 0) throw MissingFieldException(
                "lowPrice52week",
                descriptor.serialName
            ) else localVar2,
            if (seen1 and 8 == 0) throw MissingFieldException(
                "marketCap",
                descriptor.serialName
            ) else localVar3,
            if (seen1 and 16 == 0) throw MissingFieldException(
                "peRatio",
                descriptor.serialName
            ) else localVar4,
            if (seen1 and 32 == 0) throw MissingFieldException(
                "epsRatio",
                descriptor.serialName
            ) else localVar5,
            if (seen1 and 64 == 0) throw MissingFieldException(
                "earningsDate",
                descriptor.serialName
            ) else localVar6,
            if (seen1 and 128 == 0) throw MissingFieldException(
                "revenue",
                descriptor.serialName
            ) else localVar7,
            if (seen1 and 256 == 0) throw MissingFieldException(
                "dividendPerShare",
                descriptor.serialName
            ) else localVar8,
            if (seen1 and 512 == 0) throw MissingFieldException(
                "dividendYield",
                descriptor.serialName
            ) else localVar9,
            if (seen1 and 1024 == 0) throw MissingFieldException(
                "exDividendDate",
                descriptor.serialName
            ) else localVar10,
            if (seen1 and 2048 == 0) DividendFrequency.NOT_AVAILABLE else localVar11,
            if (seen1 and 4096 == 0) throw MissingFieldException(
                "dividendPayoutDate",
                descriptor.serialName
            ) else localVar12
        )
    }

    /**
     * Every entry is wrapped as nullable, matching the nullable encode and decode calls used for
     * all thirteen elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val localSerial0: KSerializer<String?> =
            String.serializer().nullable
        val localSerial1: KSerializer<BigMoney?> =
            BigMoneySerializer.nullable
        val localSerial2: KSerializer<BigMoney?> =
            BigMoneySerializer.nullable
        val localSerial3: KSerializer<BigMoney?> =
            BigMoneySerializer.nullable
        val localSerial4: KSerializer<BigDecimal?> =
            (SecurityStats.serializers[4] as KSerializer<BigDecimal>).nullable
        val localSerial5: KSerializer<BigMoney?> =
            BigMoneySerializer.nullable
        val localSerial6: KSerializer<DateTime?> =
            (SecurityStats.serializers[6] as KSerializer<DateTime>).nullable
        val localSerial7: KSerializer<BigMoney?> =
            BigMoneySerializer.nullable
        val localSerial8: KSerializer<BigMoney?> =
            BigMoneySerializer.nullable
        val localSerial9: KSerializer<BigDecimal?> =
            (SecurityStats.serializers[9] as KSerializer<BigDecimal>).nullable
        val localSerial10: KSerializer<DateTime?> =
            (SecurityStats.serializers[10] as KSerializer<DateTime>).nullable
        // The DividendFrequency entry is wrapped nullable even though the element has a non-null
        // default, matching the nullable calls for index 11.
        val localSerial11: KSerializer<DividendFrequency?> =
            (SecurityStats.serializers[11] as KSerializer<DividendFrequency>).nullable
        val localSerial12: KSerializer<DateTime?> =
            (SecurityStats.serializers[12] as KSerializer<DateTime>).nullable
        return arrayOf(
            localSerial0,
            localSerial1,
            localSerial2,
            localSerial3,
            localSerial4,
            localSerial5,
            localSerial6,
            localSerial7,
            localSerial8,
            localSerial9,
            localSerial10,
            localSerial11,
            localSerial12
        )
    }
}

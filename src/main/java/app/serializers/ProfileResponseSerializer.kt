/*
 * Converts ProfileResponse, an eight-element structure, by handing each element to its own
 * serializer. Security, social info, market hours, forex quote, position and asset info use fixed
 * serializer objects, and entries 1 and 7 of ProfileResponse.serializers handle pending orders and
 * security bucket ids. serialize writes elements in descriptor order and skips securityBucketIds
 * when it is null unless defaults are requested. deserialize accepts elements in any order, tracks
 * each one in a bitmask, and checks that all seven required elements arrived before building the
 * result. The descriptor, both directions and childSerializers share one index numbering, so they
 * must change together.
 */
package app.serializers

import com.tormetor.android.stocks.common.domain.model.money.ForexQuote
import com.tormetor.android.stocks.common.domain.model.order.JsonNamesAnnotation
import com.tormetor.android.stocks.common.domain.model.order.PendingOrder
import com.tormetor.android.stocks.common.domain.model.position.Position
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.SecuritySerializer
import com.tormetor.android.stocks.common.domain.model.security.profile.AssetInfo
import com.tormetor.android.stocks.common.domain.model.security.profile.MarketOpeningHours
import com.tormetor.android.stocks.common.domain.model.security.profile.ProfileResponse
import com.tormetor.android.stocks.common.domain.model.social.SocialInfo
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import money.exchange.ForexQuoteSerializer
import m6.PositionSerializer
import social.serializers.SocialInfoSerializer

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ProfileResponseSerializer : GeneratedSerializer<ProfileResponse> {
    /**
     * Seven elements are required; only securityBucketIds, index 7, is optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.security.profile.ProfileResponse", this, 8).apply {
            addElement("security", isOptional = false)
            // pushAnnotation attaches to the element added just before it, so this
            // JsonNamesAnnotation carrying "stock" belongs to security, not to pendingOrders.
            pushAnnotation(JsonNamesAnnotation(arrayOf("stock")))
            addElement("pendingOrders", isOptional = false)
            addElement("socialInfo", isOptional = false)
            addElement("marketHours", isOptional = false)
            addElement("forexQuote", isOptional = false)
            addElement("position", isOptional = false)
            addElement("assetInfo", isOptional = false)
            addElement("securityBucketIds", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: ProfileResponse) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // The index passed with each element must match the descriptor's addElement order, because
        // formats look up the element name in the descriptor by index.
        val localSerializer0 = SecuritySerializer
        compositeOutput.encodeSerializableElement(descriptor, 0, localSerializer0, value.security)
        val localSerializer1 = ProfileResponse.serializers[1] as KSerializer<List<PendingOrder>>
        // pendingOrders, forexQuote and position go through the nullable calls, so a null value is
        // written out rather than the element being skipped.
        compositeOutput.encodeNullableSerializableElement(descriptor, 1, localSerializer1, value.pendingOrders)
        val localSerializer2 = SocialInfoSerializer
        compositeOutput.encodeSerializableElement(descriptor, 2, localSerializer2, value.socialInfo)
        val localSerializer3 = MarketOpeningHoursSerializer
        compositeOutput.encodeSerializableElement(descriptor, 3, localSerializer3, value.marketHours)
        val localSerializer4 = ForexQuoteSerializer
        compositeOutput.encodeNullableSerializableElement(descriptor, 4, localSerializer4, value.forexQuote)
        val localSerializer5 = PositionSerializer
        compositeOutput.encodeNullableSerializableElement(descriptor, 5, localSerializer5, value.position)
        val localSerializer6 = AssetInfoSerializer
        compositeOutput.encodeSerializableElement(descriptor, 6, localSerializer6, value.assetInfo)
        // When securityBucketIds is null and the format does not ask for defaults, the element is
        // left out entirely, and deserialize reads that back as null.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 7) || value.securityBucketIds != null) {
            val localSerializer7 = ProfileResponse.serializers[7] as KSerializer<List<String>>
            compositeOutput.encodeNullableSerializableElement(descriptor, 7, localSerializer7, value.securityBucketIds)
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ProfileResponse {
        val compositeInput = decoder.beginStructure(descriptor)
        // The serializers for indexes 1, 5 and 7 are resolved once before the loop and reused for
        // every matching element.
        val typeSerial0: KSerializer<List<PendingOrder>>
        typeSerial0 = ProfileResponse.serializers[1] as KSerializer<List<PendingOrder>>
        val typeSerial1: KSerializer<Position>
        typeSerial1 = PositionSerializer
        val typeSerial2: KSerializer<List<String>>
        typeSerial2 = ProfileResponse.serializers[7] as KSerializer<List<String>>
        // The result is not used; elements are always read by index
        compositeInput.decodeSequentially()
        // Bit i is set when element i is read, so bits 0 to 7 carry the values 1 through 128.
        // Input holding every element except securityBucketIds ends with seen1 equal to 127.
        var seen1 = 0
        var localVar0: Security? = null
        var localVar1: List<PendingOrder>? = null
        var localVar2: SocialInfo? = null
        var localVar3: MarketOpeningHours? = null
        var localVar4: ForexQuote? = null
        var localVar5: Position? = null
        var localVar6: AssetInfo? = null
        var localVar7: List<String>? = null
        loop@while (true) {
            // decodeElementIndex returns the index of the next element in input order, or
            // DECODE_DONE at the end. Any index outside 0 to 7 is rejected as an unknown field.
            val index = compositeInput.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    val localSerializer0 = SecuritySerializer
                    // The value decoded so far is passed as the previous value, which the library
                    // can use if the same element appears more than once.
                    localVar0 = compositeInput.decodeSerializableElement(descriptor, 0, localSerializer0, localVar0)
                    seen1 = seen1 or 0b1
                }

                1 -> {
                    // A pendingOrders element that is present but null still sets its bit, so it
                    // passes the required check with a null list.
                    localVar1 = compositeInput.decodeNullableSerializableElement(descriptor, 1, typeSerial0, localVar1)
                    seen1 = seen1 or 0b10
                }

                2 -> {
                    val localSerializer2 = SocialInfoSerializer
                    localVar2 = compositeInput.decodeSerializableElement(descriptor, 2, localSerializer2, localVar2)
                    seen1 = seen1 or 0b100
                }

                3 -> {
                    val localSerializer3 = MarketOpeningHoursSerializer
                    localVar3 = compositeInput.decodeSerializableElement(descriptor, 3, localSerializer3, localVar3)
                    seen1 = seen1 or 0b1000
                }

                4 -> {
                    val localSerializer4 = ForexQuoteSerializer
                    localVar4 = compositeInput.decodeNullableSerializableElement(descriptor, 4, localSerializer4, localVar4)
                    seen1 = seen1 or 0b10000
                }

                5 -> {
                    localVar5 = compositeInput.decodeNullableSerializableElement(descriptor, 5, typeSerial1, localVar5)
                    seen1 = seen1 or 0b100000
                }

                6 -> {
                    val localSerializer5 = AssetInfoSerializer
                    localVar6 = compositeInput.decodeSerializableElement(descriptor, 6, localSerializer5, localVar6)
                    seen1 = seen1 or 0b1000000
                }

                7 -> {
                    localVar7 = compositeInput.decodeNullableSerializableElement(descriptor, 7, typeSerial2, localVar7)
                    seen1 = seen1 or 0b10000000
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure is called before the required checks, so a missing field is reported only
        // after the whole structure has been consumed.
        compositeInput.endStructure(descriptor)
        // Each required element whose bit is clear throws MissingFieldException with its name.
        // Non-null elements are unwrapped with !!, and securityBucketIds falls back to null. For
        // example, a seen1 of 119 has bit value 8 clear, so marketHours is reported missing.
        return ProfileResponse(
            if (seen1 and 1 == 0) throw MissingFieldException(
                "security",
                descriptor.serialName
            ) else localVar0!!,
            if (seen1 and 2 == 0) throw MissingFieldException(
                "pendingOrders",
                descriptor.serialName
            ) else localVar1,
            if (seen1 and 4 == 0) throw MissingFieldException(
                "socialInfo",
                descriptor.serialName
            ) else localVar2!!,
            if (seen1 and 8 == 0) throw MissingFieldException(
                "marketHours",
                descriptor.serialName
            ) else localVar3!!,
            if (seen1 and 16 == 0) throw MissingFieldException(
                "forexQuote",
                descriptor.serialName
            ) else localVar4,
            if (seen1 and 32 == 0) throw MissingFieldException(
                "position",
                descriptor.serialName
            ) else localVar5,
            if (seen1 and 64 == 0) throw MissingFieldException(
                "assetInfo",
                descriptor.serialName
            ) else localVar6!!,
            if (seen1 and 128 == 0) null else localVar7
        )
    }

    /**
     * The nullable wrappers sit on exactly the elements that are encoded and decoded through
     * nullable calls, indexes 1, 4, 5 and 7; the rest are non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val localSerial0: KSerializer<Security> =
            SecuritySerializer
        val localSerial1: KSerializer<List<PendingOrder>?> =
            (ProfileResponse.serializers[1] as KSerializer<List<PendingOrder>>).nullable
        val localSerial2: KSerializer<SocialInfo> = SocialInfoSerializer
        val localSerial3: KSerializer<MarketOpeningHours> =
            MarketOpeningHoursSerializer
        val localSerial4: KSerializer<ForexQuote?> =
            ForexQuoteSerializer.nullable
        val localSerial5: KSerializer<Position?> =
            PositionSerializer.nullable
        val localSerial6: KSerializer<AssetInfo> =
            AssetInfoSerializer
        val localSerial7: KSerializer<List<String>?> =
            (ProfileResponse.serializers[7] as KSerializer<List<String>>).nullable
        return arrayOf(
            localSerial0,
            localSerial1,
            localSerial2,
            localSerial3,
            localSerial4,
            localSerial5,
            localSerial6,
            localSerial7
        )
    }
}

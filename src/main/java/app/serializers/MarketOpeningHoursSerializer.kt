/*
 * Converts MarketOpeningHours to and from a two-element structure: a required openingTime
 * date-time that may be null, and an optional market state whose default is MARKET_CLOSED. Both
 * element serializers come from entries 0 and 1 of the model's own serializers array and are cast
 * to their types here. Encoding leaves out the state when it equals the default, and decoding
 * restores that default when the state is absent, so the two directions round-trip.
 */
package app.serializers

import com.tormetor.android.stocks.common.domain.model.security.profile.MarketOpeningHours
import com.tormetor.android.stocks.common.domain.model.security.profile.MarketState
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
import org.joda.time.DateTime

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object MarketOpeningHoursSerializer : GeneratedSerializer<MarketOpeningHours> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.security.profile.MarketOpeningHours", this, 2).apply {
            addElement("openingTime", isOptional = false)
            addElement("type", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: MarketOpeningHours) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // Index 0 of MarketOpeningHours.serializers must hold the DateTime serializer; the cast is
        // unchecked, so a different entry fails only when it is used.
        val localSerializer0 = MarketOpeningHours.serializers[0] as KSerializer<DateTime>
        compositeOutput.encodeNullableSerializableElement(descriptor, 0, localSerializer0, value.openingTime)
        // The state is written only when the format asks for defaults or the state differs from
        // MARKET_CLOSED. For example, a closed market normally produces just openingTime.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.type != MarketState.MARKET_CLOSED) {
            val localSerializer1 = MarketOpeningHours.serializers[1] as KSerializer<MarketState>
            compositeOutput.encodeSerializableElement(descriptor, 1, localSerializer1, value.type)
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MarketOpeningHours {
        val compositeInput = decoder.beginStructure(descriptor)
        val typeSerial0: KSerializer<MarketState>
        typeSerial0 = MarketOpeningHours.serializers[1] as KSerializer<MarketState>
        // The result is not used; elements are always read by index
        compositeInput.decodeSequentially()
        var seen1 = 0
        var localVar0: DateTime? = null
        var localVar1: MarketState? = null
        loop@while (true) {
            val index = compositeInput.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    val localSerializer0 = MarketOpeningHours.serializers[0] as KSerializer<DateTime>
                    // The value read so far is passed as the previous value. openingTime may
                    // decode to null and still count as present.
                    localVar0 = compositeInput.decodeNullableSerializableElement(descriptor, 0, localSerializer0, localVar0)
                    seen1 = seen1 or 0b1
                }

                1 -> {
                    localVar1 = compositeInput.decodeSerializableElement(descriptor, 1, typeSerial0, localVar1)
                    seen1 = seen1 or 0b10
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeInput.endStructure(descriptor)
        // openingTime must appear in the input even when it is null, or MissingFieldException is
        // thrown. An absent type becomes MARKET_CLOSED, which matches what serialize omits.
        return MarketOpeningHours(
            if (seen1 and 1 == 0) throw MissingFieldException(
                "openingTime",
                descriptor.serialName
            ) else localVar0,
            if (seen1 and 2 == 0) MarketState.MARKET_CLOSED else localVar1!!
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only openingTime is wrapped as nullable, which matches the nullable encode and decode
        // calls for index 0.
        val localSerial0: KSerializer<DateTime?> = (MarketOpeningHours.serializers[0] as KSerializer<DateTime>).nullable
        val localSerial1: KSerializer<MarketState> = MarketOpeningHours.serializers[1] as KSerializer<MarketState>
        return arrayOf(localSerial0, localSerial1)
    }
}

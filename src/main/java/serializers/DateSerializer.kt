/*
 * Reads and writes dates as yyyy-MM-dd strings in UTC. A fresh SimpleDateFormat is built for each
 * call.
 */
package serializers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A calendar date as the onboarding backend writes it: "yyyy-MM-dd", in UTC. */
class DateSerializer : KSerializer<Date> {
    override val descriptor = PrimitiveSerialDescriptor("OnboardingDate", PrimitiveKind.STRING)

    /**
     * A new formatter per call, because SimpleDateFormat keeps mutable state and is not
     * thread-safe. UTC fixes the day, so the written day does not shift with the device's time
     * zone.
     */
    private fun format() = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun serialize(encoder: Encoder, value: Date) = encoder.encodeString(format().format(value))

    /**
     * parse throws ParseException on text it can't read; the !! only turns the platform type
     * non-null.
     */
    override fun deserialize(decoder: Decoder): Date = format().parse(decoder.decodeString())!!
}

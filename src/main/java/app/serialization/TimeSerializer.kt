/*
 * Converts Joda DateTime, LocalDate and LocalTime values and java.util.Date values to and from
 * strings. The type number picks the formatter, the descriptor and the branch of each conversion:
 * 1 for LocalDate, 2 for LocalTime, 3 for Date, and anything else for DateTime. The formatter is
 * built once per instance and cast back to its concrete class in each branch.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.DateTimeFormatterBuilder
import org.joda.time.format.ISODateTimeFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Times: printed as HH:mm, read from a full ISO date-time. */
private val localTimeFormatter: DateTimeFormatter = DateTimeFormatterBuilder()
    .append(ISODateTimeFormat.hourMinute().printer, ISODateTimeFormat.dateTimeParser().parser)
    .toFormatter()

internal class TimeSerializer(private val type: Int) : KSerializer<Any> {

    // Type 3 uses SimpleDateFormat with Locale.US, so the yyyy-MM-dd digits do not depend on the
    // device locale.
    private val dateFormatter = when (type) {
        1 -> ISODateTimeFormat.date()
        2 -> localTimeFormatter
        3 -> SimpleDateFormat("yyyy-MM-dd", Locale.US)
        else -> ISODateTimeFormat.dateTimeParser()
    }

    override val descriptor: SerialDescriptor = when (type) {
        1 -> PrimitiveSerialDescriptor("LocalDateConverter", PrimitiveKind.STRING)
        2 -> PrimitiveSerialDescriptor("LocalTimeDeserializer", PrimitiveKind.STRING)
        3 -> PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)
        else -> PrimitiveSerialDescriptor("DateTimeConverter", PrimitiveKind.LONG)
    }

    override fun deserialize(decoder: Decoder): Any {
        return when (type) {
            // A numeric value is read as epoch milliseconds in the default zone, so 1500 gives 1.5
            // seconds after the epoch. If reading a long throws, the value is read as a string and
            // parsed as an ISO date-time.
            0 -> {
                val formatter = dateFormatter as DateTimeFormatter
                try {
                    val long = decoder.decodeLong()
                    // Zero is not treated as the epoch; it is parsed as the text "0" through the
                    // ISO parser.
                    if (long == 0L) {
                        formatter.parseDateTime("0")
                    } else {
                        DateTime(long)
                    }
                } catch (exception: Exception) {
                    formatter.parseDateTime(decoder.decodeString())
                }
            }

            // ISODateTimeFormat.date() reads date-only text. The result is a midnight
            // LocalDateTime, which is cut down to its LocalDate.
            1 -> (dateFormatter as DateTimeFormatter).parseLocalDateTime(decoder.decodeString()).toLocalDate()
            // Today's date and "T" are put in front of the time text, so "09:30" becomes a full
            // date-time the ISO parser accepts. After the shift to the default zone, an offset
            // such as "09:30Z" comes out as local time.
            2 -> (dateFormatter as DateTimeFormatter).parseDateTime(LocalDate.now().toString() + "T" + decoder.decodeString())
                .withZone(DateTimeZone.getDefault())
                .toLocalTime()
            else -> requireNotNull((dateFormatter as SimpleDateFormat).parse(decoder.decodeString()))
        }
    }

    override fun serialize(encoder: Encoder, value: Any) {
        when (type) {
            // DateTime is always written as its ISO string, even though reading also accepts
            // milliseconds.
            0 -> encoder.encodeString((value as DateTime).toString())
            1 -> encoder.encodeString((dateFormatter as DateTimeFormatter).print(value as LocalDate))
            // Times are printed as HH:mm only, so seconds are dropped.
            2 -> encoder.encodeString((dateFormatter as DateTimeFormatter).print(value as LocalTime))
            else -> encoder.encodeString((dateFormatter as SimpleDateFormat).format(value as Date))
        }
    }
}

package formats

import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/**
 * The ISO-8601 formats the backend uses for instants and calendar dates.
 */
object DateFormats {
    val dateTime: DateTimeFormatter = ISODateTimeFormat.dateTimeParser()
    val localDate: DateTimeFormatter = ISODateTimeFormat.date()
}

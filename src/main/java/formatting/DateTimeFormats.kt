package formatting

import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/**
 * Parses an ISO-8601 date and time, with or without an offset.
 */
object DateTimeFormats {
    val dateTimeFormatter: DateTimeFormatter = ISODateTimeFormat.dateTimeParser()
}

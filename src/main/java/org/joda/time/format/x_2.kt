package org.joda.time.format

/** The ISO formatters that the shrinker cached under one name. */
@Suppress("ClassName")
class x_2 {
    companion object {
        /** Dates as yyyy-MM-dd. */
        @JvmField
        val o: DateTimeFormatter = ISODateTimeFormat.date()

        /** Times: printed as HH:mm, read from a full ISO date-time. */
        @JvmField
        val e0: DateTimeFormatter = DateTimeFormatterBuilder()
            .append(ISODateTimeFormat.hourMinute().printer, ISODateTimeFormat.dateTimeParser().parser)
            .toFormatter()

        /** Any ISO date-time, with or without time and offset. */
        @JvmField
        val f0: DateTimeFormatter = ISODateTimeFormat.dateTimeParser()
    }
}

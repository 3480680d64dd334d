/*
 * Decodes a time-of-day string into a LocalTime in the device's default zone. It pairs the string
 * with today's date, parses it with the shared DateTimeFormats formatter, and then converts the
 * result's zone.
 */
package com.tormetor.android.stocks.domain.gson.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import formatting.DateTimeFormats
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormatter
import java.lang.reflect.Type

class LocalTimeDeserializer : JsonDeserializer<LocalTime> {

    val formatter: DateTimeFormatter = DateTimeFormats.dateTimeFormatter

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LocalTime {
        // The time is parsed against today's date so it can be moved into the default time zone.
        val localDate = LocalDate().toString()
        val time = formatter.parseDateTime("${localDate}T${json.asString}").withZone(DateTimeZone.getDefault())
        // Only hour and minute are kept, so seconds are dropped; the hour can differ from the
        // input's when the default zone differs from the parsed one.
        return LocalTime(time.hourOfDay, time.minuteOfHour)
    }

}

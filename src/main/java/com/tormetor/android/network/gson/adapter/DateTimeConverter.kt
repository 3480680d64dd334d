/*
 * Gson adapter for Joda DateTime that writes ISO text and reads either formatted text or epoch
 * milliseconds.
 */
package com.tormetor.android.network.gson.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import formats.DateFormats
import java.lang.reflect.Type

class DateTimeConverter : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
    /**
     * Used only when parsing; serialize never goes through it.
     */
    private val formatter: DateTimeFormatter = DateFormats.dateTime
    override fun serialize(
        src: DateTime,
        srcType: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // Joda's toString gives ISO 8601 text with an offset, independent of the formatter.
        return JsonPrimitive(src.toString())
    }

    override fun deserialize(
        json: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): DateTime {
        return try {
            // Any parse failure falls through to the numeric reading, and if asLong also fails,
            // that exception reaches Gson.
            formatter.parseDateTime(json.asString)
        } catch (e: Exception) {
            // fall back to epoch milliseconds
            DateTime(json.asLong)
        }
    }
}

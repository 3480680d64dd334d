/*
 * Gson adapter for Joda LocalDate that writes formatter text and reads either that text or a
 * three-number array.
 */
package com.tormetor.android.network.gson.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormatter
import formats.DateFormats
import java.lang.reflect.Type

class LocalDateConverter : JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {
    private val formatter: DateTimeFormatter =
        DateFormats.localDate

    override fun serialize(
        src: LocalDate,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // Output always uses the formatter, never the array form.
        return JsonPrimitive(formatter.print(src))
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LocalDate {
        return try {
            // Any failure here, including asString on an array, moves control to the array
            // reading.
            formatter.parseLocalDate(json.asString)
        } catch (e: Exception) {
            // fall back to a [year, month, day] array
            val components = json.asJsonArray
            // Input that is neither parseable text nor an array makes asJsonArray throw first, and
            // a wrong size becomes JsonParseException.
            if (components.size() != 3) {
                throw JsonParseException("Expecting 3 Date components")
            }
            // Elements are read as year, month and day in that order, and out-of-range values make
            // the LocalDate constructor throw.
            LocalDate(
                components[0].asInt,
                components[1].asInt,
                components[2].asInt
            )
        }
    }
}

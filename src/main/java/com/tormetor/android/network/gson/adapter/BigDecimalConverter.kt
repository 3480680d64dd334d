/*
 * Gson serializer that writes BigDecimal values as JSON strings rather than numbers.
 */
package com.tormetor.android.network.gson.adapter

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.math.BigDecimal

class BigDecimalConverter : JsonSerializer<BigDecimal> {
    override fun serialize(
        src: BigDecimal,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // A string keeps every digit, but toString may use exponent form, such as 1E+3.
        return JsonPrimitive(src.toString())
    }
}

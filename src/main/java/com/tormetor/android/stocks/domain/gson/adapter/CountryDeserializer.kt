/*
 * Maps a bare JSON string to a Country by wrapping its text; a non-primitive element such as an
 * object makes asString throw.
 */
package com.tormetor.android.stocks.domain.gson.adapter

import com.tormetor.android.stocks.domain.model.onboarding.Country
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CountryDeserializer : JsonDeserializer<Country> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Country {
        return Country(json.asString)
    }
}

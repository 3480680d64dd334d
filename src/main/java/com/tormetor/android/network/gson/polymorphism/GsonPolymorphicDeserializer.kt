/*
 * Picks a concrete class for polymorphic JSON by reading a discriminator property, then hands the
 * whole object back to Gson as that class.
 */
package com.tormetor.android.network.gson.polymorphism

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class GsonPolymorphicDeserializer<T>(
    private val property: String,
    private val subTypesMap: Map<String, Class<*>>
) : JsonDeserializer<T> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T? {
        val jsonObject = json as JsonObject
        // A missing property, or a value not in subTypesMap, gives null rather than an error.
        val type = jsonObject.get(property)?.asString ?: return null

        return subTypesMap[type]?.let {
            context.deserialize(json, it)
        }
    }
}

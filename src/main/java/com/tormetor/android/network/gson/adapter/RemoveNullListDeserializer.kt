/*
 * Gson deserializer that builds a list from a JSON array, skipping items that deserialize to null.
 */
package com.tormetor.android.network.gson.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class RemoveNullListDeserializer<T>(private val listItemClass: Class<*>) : JsonDeserializer<List<T>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<T> {
        val jsonArray = json.asJsonArray
        val array: MutableList<T> = ArrayList(jsonArray.size())
        for (element in jsonArray) {
            // Each item goes through Gson's context with listItemClass, so adapters registered for
            // that class apply.
            val obj: Any? = context.deserialize<Any>(element, listItemClass)
            if (obj != null) {
                // The cast is unchecked because T is erased, so a mismatch shows up only when
                // items are used.
                @Suppress("UNCHECKED_CAST")
                array.add(obj as T)
            }
        }
        return array
    }
}

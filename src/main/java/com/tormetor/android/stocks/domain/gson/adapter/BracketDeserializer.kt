/*
 * Turns a JSON object with "type" and "value" members into a Bracket. The type is read first
 * because it decides how the value is parsed: as money for FLAT and CONSTANT, and as a plain
 * number for PERCENTILE.
 */
package com.tormetor.android.stocks.domain.gson.adapter

import com.tormetor.android.stocks.domain.model.money.BigMoney
import com.tormetor.android.stocks.domain.model.order.Bracket
import com.tormetor.android.stocks.domain.model.order.BracketValue
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BracketDeserializer : JsonDeserializer<Bracket> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Bracket {
        val jsonObject = json.asJsonObject
        val valueJson = jsonObject["value"]
        val typeJson = jsonObject["type"]

        // Decoded through the context, so whatever adapter is registered for Bracket.Type applies;
        // there is no try/catch here, so malformed input propagates to the caller.
        val type: Bracket.Type = context.deserialize(typeJson, Bracket.Type::class.java)

        val value: BracketValue = when (type) {
            Bracket.Type.FLAT -> {
                val value: BigMoney = context.deserialize(valueJson, BigMoney::class.java)
                BracketValue.FlatBracket(value)
            }
            Bracket.Type.PERCENTILE -> {
                // Read directly as a double, e.g. 2.5, without going through the BigMoney adapter.
                BracketValue.PercentileBracket(valueJson.asDouble)
            }
            Bracket.Type.CONSTANT -> {
                val value: BigMoney = context.deserialize(valueJson, BigMoney::class.java)
                BracketValue.ConstantBracket(value)
            }
        }

        return Bracket(type, value)
    }
}

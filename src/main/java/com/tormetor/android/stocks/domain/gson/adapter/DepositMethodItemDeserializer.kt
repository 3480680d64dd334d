/*
 * Builds a DepositMethodItem from an object with "type", "priority" and "configuration" members.
 * The type picks which configuration class, if any, the nested object is decoded into. Any
 * exception during decoding is logged and turned into a null result instead of propagating, so
 * callers can receive null for items that fail.
 */
package com.tormetor.android.stocks.domain.gson.adapter

import com.tormetor.android.stocks.domain.model.deposit.DepositMethodConfiguration
import com.tormetor.android.stocks.domain.model.deposit.DepositMethodItem
import com.tormetor.android.stocks.domain.model.deposit.DepositMethodType
import com.tormetor.android.stocks.domain.model.deposit.TikkieConfiguration
import com.tormetor.android.stocks.domain.model.deposit.YapilyConfiguration
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.lang.reflect.Type

class DepositMethodItemDeserializer : JsonDeserializer<DepositMethodItem> {

    val logger: Logger = LoggerFactory.getLogger(javaClass.simpleName)

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): DepositMethodItem? {
        return try {
            val jsonObject = json.asJsonObject
            val configurationJson = jsonObject["configuration"]
            val typeJson = jsonObject["type"]
            val priorityJson = jsonObject["priority"]

            val type: DepositMethodType = context.deserialize(typeJson, DepositMethodType::class.java)
            // Decoded as a nullable Int, so an absent priority is kept as null instead of failing.
            val priority: Int? = context.deserialize(priorityJson, Int::class.java)

            val configuration: DepositMethodConfiguration? = when (type) {
                // The cast to the non-null type throws when the configuration decodes to null, and
                // the catch below turns that into a null item.
                DepositMethodType.TIKKIE -> context.deserialize<TikkieConfiguration?>(configurationJson, TikkieConfiguration::class.java) as TikkieConfiguration
                DepositMethodType.SAFECONNECT_YAPILY -> context.deserialize<YapilyConfiguration?>(configurationJson, YapilyConfiguration::class.java) as YapilyConfiguration
                // Bank transfer and unknown types carry no configuration, and any configuration
                // member sent with them is ignored.
                DepositMethodType.BANK_TRANSFER -> null
                DepositMethodType.UNKNOWN -> null
            }

            DepositMethodItem(type, priority, configuration)
        } catch (e: Exception) {
            logger.error("Couldn't deserialize object", e)
            null
        }
    }
}

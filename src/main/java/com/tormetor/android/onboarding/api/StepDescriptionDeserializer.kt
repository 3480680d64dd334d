/*
 * Turns a step JSON object into a StepDescription by splitting its reserved keys from the rest.
 * The generic arguments of the requested type pick the target classes: the first for step data,
 * the second for config. _inProgress, _links and _config are read first and then removed, and
 * whatever keys remain are deserialized as the data.
 */
package com.tormetor.android.onboarding.api

import com.tormetor.android.onboarding.domain.FlowLinks
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepConfig
import com.tormetor.android.onboarding.domain.StepData
import com.tormetor.android.onboarding.domain.StepDescription
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class StepDescriptionDeserializer : JsonDeserializer<StepDescription<*, *>> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): StepDescription<*, *> {
        val jsonObject = json.asJsonObject

        // Only a parameterized type works; a raw StepDescription fails this cast. For
        // StepDescription<ApplicationData, NoConfig>, dataType is ApplicationData and configType
        // is NoConfig.
        val typeArguments = (typeOfT as ParameterizedType).actualTypeArguments
        val dataType = typeArguments[0]
        val configType = typeArguments[1]

        // A missing _inProgress counts as false.
        val inProgress = jsonObject.get("_inProgress")?.asBoolean ?: false

        val links: FlowLinks? = if (jsonObject.has("_links")) {
            val linksJson = jsonObject.get("_links")?.asJsonObject
            context.deserialize(linksJson, FlowLinks::class.java)
        } else {
            null
        }

        // With NoConfig as the second argument, any _config key is ignored and the singleton is
        // used.
        val config = if (configType != NoConfig::class.java) {
            val configJson = jsonObject.get("_config")
            context.deserialize<StepConfig>(configJson, configType)
        } else {
            NoConfig
        }

        // the remaining keys of the object make up the step data
        val dataJsonKeys = jsonObject.keySet()
            .also { it.remove("_inProgress") }
            .also { it.remove("_links") }
            .also { it.remove("_config") }

        // keySet is a live view, so the removals strip the reserved members from jsonObject
        // itself, which is why they come after links and config are read; an object holding only
        // reserved keys gives null data.
        val data = if (dataJsonKeys.isNotEmpty()) {
            context.deserialize<StepData>(jsonObject, dataType)
        } else {
            null
        }

        return StepDescription(config, data, inProgress, links)
    }

    companion object
}

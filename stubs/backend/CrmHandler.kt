// Stand-in for the CRM service (Leanplum's API), which can't be had here: the served Leanplum SDK's
// API host points at /leanplum on this server (the leanplum_api_* resources). The SDK posts its calls
// as a form whose `data` holds a batch of actions (`action=multi`); each answer carries the action's
// reqId, and the start and content-update actions (`start`, `getVars`) get the variables and the
// in-app messages (each with its action, its arguments and its triggers) held here.
package backend

import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

class CrmHandler : Handler {
    /** The variables the CRM serves, by the app's variable name (dots nest, `\.` stays in a name). */
    val variables: MutableMap<String, JsonElement> = LinkedHashMap()

    /** The in-app messages the CRM serves, by message id, as the SDK reads them. */
    val messages: MutableMap<String, JsonElement> = LinkedHashMap()

    override fun handle(call: Call): MockResponse? {
        if (call.path != PATH) return null
        val form = call.bodyText.split('&').associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val actions = if (form["action"] == "multi") {
            Json.parseToJsonElement(form["data"] ?: "{}").jsonObject["data"]?.jsonArray.orEmpty().map { it.jsonObject }
        } else {
            listOf(JsonObject(form.mapValues { JsonPrimitive(it.value) }))
        }
        return ok(buildJsonObject {
            put("response", buildJsonArray {
                actions.forEach { action ->
                    add(buildJsonObject {
                        action["reqId"]?.let { put("reqId", it) }
                        put("success", true)
                        if (action["action"]?.jsonPrimitive?.content in listOf("start", "getVars")) {
                            put("vars", nested())
                            put("messages", JsonObject(messages))
                        }
                    })
                }
            })
        })
    }

    /** The variables as the SDK's diffs: one object per name component. */
    private fun nested(): JsonObject {
        val root = LinkedHashMap<String, Any>()
        variables.forEach { (name, value) ->
            val components = name.split(Regex("(?<!\\\\)\\."))
            @Suppress("UNCHECKED_CAST")
            val parent = components.dropLast(1).fold(root) { map, key -> map.getOrPut(key) { LinkedHashMap<String, Any>() } as LinkedHashMap<String, Any> }
            parent[components.last()] = value
        }
        return toJson(root)
    }

    private fun toJson(map: Map<String, Any>): JsonObject = buildJsonObject {
        @Suppress("UNCHECKED_CAST")
        map.forEach { (key, value) -> put(key, value as? JsonElement ?: toJson(value as Map<String, Any>)) }
    }

    companion object {
        const val PATH = "/leanplum"
    }
}

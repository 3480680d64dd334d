// Stand-in for the CMS (Contentful's content delivery API), which can't be had here: the served
// Contentful client's endpoint points at /contentful/ on this server. It answers the client's
// locale, content-type and entry queries (content type, sys.id, fields.<name>[all] filters, linked
// entries included to the asked depth, one locale or all) from the content in contentful.json.
package backend

import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

/** One entry of the content: its id, content type and field values as the data file writes them. */
class CmsEntry(val id: String, val type: String, val fields: JsonObject)

class ContentfulHandler(dataFile: File = defaultFile()) : Handler {
    private val data = Json.parseToJsonElement(dataFile.readText()).jsonObject
    val locales: List<String> = data.getValue("locales").jsonArray.map { it.jsonPrimitive.content }
    /** Field types by content type and field id. */
    val contentTypes: Map<String, Map<String, String>> = data.getValue("contentTypes").jsonObject.mapValues { (_, fields) ->
        fields.jsonObject.mapValues { it.value.jsonPrimitive.content }
    }
    /** The entries, in the data file's order; tests may add or change some. */
    val entries: MutableList<CmsEntry> = data.getValue("entries").jsonArray.map {
        val entry = it.jsonObject
        CmsEntry(entry.string("id")!!, entry.string("type")!!, entry.getValue("fields").jsonObject)
    }.toMutableList()

    override fun handle(call: Call): MockResponse? {
        if (!call.path.startsWith(PREFIX)) return null
        if (call.method != "GET") return error(405, "MethodNotAllowed", call.method)
        // spaces/{space}/environments/{environment}/{type}
        val parts = call.path.removePrefix(PREFIX).split('/')
        if (parts.size != 5 || parts[0] != "spaces" || parts[2] != "environments") {
            return error(404, "NotFound", "The resource could not be found.")
        }
        // Any space and environment id is accepted and the environment is not used, where
        // Contentful answers an unknown one with 404 NotFound.
        val space = parts[1]
        return when (parts[4]) {
            "locales" -> ok(array(locales.mapIndexed { index, code -> locale(code, index == 0) }))
            "content_types" -> ok(array(contentTypes.map { (id, fields) -> contentType(id, fields) }))
            "entries" -> entries(call, space)
            else -> error(404, "NotFound", "The resource could not be found.")
        }
    }

    private fun entries(call: Call, space: String): MockResponse {
        val query = call.request.requestUrl!!
        val type = query.queryParameter("content_type")
        if (type != null && type !in contentTypes) return error(400, "InvalidQuery", "Unknown content type $type")
        val id = query.queryParameter("sys.id")
        val locale = query.queryParameter("locale") ?: locales.first()
        if (locale != "*" && locale !in locales) return error(400, "BadRequest", "Unknown locale: $locale")
        val depth = (query.queryParameter("include")?.toIntOrNull() ?: 1).coerceIn(0, 10)
        // Only `fields.<name>[all]` parameters filter entries; other Contentful operators and
        // parameters such as `[in]`, `[ne]`, plain field equality or `order` are ignored here,
        // where Contentful applies them.
        val filters = query.queryParameterNames.mapNotNull { name ->
            FILTER.matchEntire(name)?.let { it.groupValues[1] to query.queryParameter(name).orEmpty().split(',') }
        }
        val found = synchronized(entries) {
            entries.filter { entry ->
                (type == null || entry.type == type) && (id == null || entry.id == id) &&
                    filters.all { (field, values) -> matchesAll(entry.fields[field], values) }
            }
        }
        val included = linkedMapOf<String, CmsEntry>()
        var level = found
        repeat(depth) {
            level = level.flatMap { linkedIds(it) }.mapNotNull { linked -> entry(linked) }
                .filter { it.id !in included && it !in found }
                .onEach { included[it.id] = it }
        }
        return ok(array(found.map { entryJson(it, space, locale) }, included.values.map { entryJson(it, space, locale) }))
    }

    /** Scalars equal one of the values, lists hold all of them (Contentful's `[all]`). */
    private fun matchesAll(value: JsonElement?, wanted: List<String>): Boolean = when (value) {
        is JsonArray -> wanted.all { w -> value.any { it.jsonPrimitive.contentOrNull == w } }
        is JsonPrimitive -> wanted.all { it == value.contentOrNull }
        else -> false
    }

    private fun entry(id: String) = synchronized(entries) { entries.firstOrNull { it.id == id } }

    private fun linkedIds(entry: CmsEntry): List<String> =
        contentTypes.getValue(entry.type).flatMap { (field, kind) ->
            when (kind) {
                "Entry" -> listOfNotNull(entry.fields.string(field))
                "Entry[]" -> entry.fields[field]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
                else -> emptyList()
            }
        }

    private fun entryJson(entry: CmsEntry, space: String, locale: String) = buildJsonObject {
        put("sys", buildJsonObject {
            put("space", link("Space", space))
            put("id", entry.id)
            put("type", "Entry")
            // Every entry gets the same fixed timestamps and revision 1, where Contentful gives
            // each entry its own.
            put("createdAt", "2024-01-01T00:00:00.000Z")
            put("updatedAt", "2024-01-01T00:00:00.000Z")
            put("revision", 1)
            put("contentType", link("ContentType", entry.type))
            if (locale != "*") put("locale", locale)
        })
        put("fields", JsonObject(entry.fields.mapValues { (field, value) ->
            val json = fieldJson(contentTypes.getValue(entry.type)[field], value)
            // All locales: each field is a map of locale to value, the content standing in the default one.
            if (locale == "*") buildJsonObject { put(locales.first(), json) } else json
        }))
    }

    private fun fieldJson(kind: String?, value: JsonElement): JsonElement = when (kind) {
        "Entry" -> link("Entry", value.jsonPrimitive.content)
        "Entry[]" -> JsonArray(value.jsonArray.map { link("Entry", it.jsonPrimitive.content) })
        "RichText" -> richText(value.jsonPrimitive.content)
        else -> value
    }

    companion object {
        const val PREFIX = "/contentful/"
        private val FILTER = Regex("fields\\.([A-Za-z0-9_]+)\\[all]")

        fun defaultFile(): File =
            listOf("stubs/backend/contentful.json", "../stubs/backend/contentful.json").map(::File).first { it.exists() }

        private fun JsonObject.string(key: String) = (get(key) as? JsonPrimitive)?.contentOrNull

        private fun array(items: List<JsonElement>, includedEntries: List<JsonElement>? = null) = buildJsonObject {
            put("sys", buildJsonObject { put("type", "Array") })
            put("total", items.size)
            // skip and limit are fixed and the request's skip and limit parameters are ignored, so
            // every match comes in one response, where Contentful pages by them.
            put("skip", 0)
            put("limit", 1000)
            put("items", JsonArray(items))
            if (includedEntries != null) put("includes", buildJsonObject { put("Entry", JsonArray(includedEntries)) })
        }

        private fun link(linkType: String, id: String) = buildJsonObject {
            put("sys", buildJsonObject {
                put("type", "Link")
                put("linkType", linkType)
                put("id", id)
            })
        }

        private fun locale(code: String, default: Boolean) = buildJsonObject {
            put("sys", buildJsonObject {
                put("id", code)
                put("type", "Locale")
            })
            put("code", code)
            put("name", code)
            put("default", default)
            put("fallbackCode", JsonNull)
        }

        private fun contentType(id: String, fields: Map<String, String>) = buildJsonObject {
            put("sys", buildJsonObject {
                put("id", id)
                put("type", "ContentType")
            })
            put("name", id)
            // The display field is always the first field listed, where Contentful reports the one
            // set for the content type.
            put("displayField", fields.keys.first())
            put("fields", buildJsonArray {
                fields.forEach { (field, kind) ->
                    add(buildJsonObject {
                        put("id", field)
                        put("name", field)
                        put("localized", false)
                        put("required", false)
                        put("disabled", false)
                        put("omitted", false)
                        when (kind) {
                            "Entry" -> {
                                put("type", "Link")
                                put("linkType", "Entry")
                            }
                            "Entry[]", "Symbol[]" -> {
                                put("type", "Array")
                                put("items", if (kind == "Entry[]") buildJsonObject {
                                    put("type", "Link")
                                    put("linkType", "Entry")
                                } else buildJsonObject { put("type", "Symbol") })
                            }
                            else -> put("type", kind)
                        }
                    })
                }
            })
        }

        /** A rich-text document with one paragraph of plain text for each blank-line-separated part. */
        private fun richText(text: String) = buildJsonObject {
            put("nodeType", "document")
            put("data", JsonObject(emptyMap()))
            put("content", JsonArray(text.split("\n\n").map { paragraph ->
                buildJsonObject {
                    put("nodeType", "paragraph")
                    put("data", JsonObject(emptyMap()))
                    put("content", JsonArray(inline(paragraph)))
                }
            }))
        }

        private val LINK = Regex("\\[([^]]+)]\\(([^)]+)\\)")

        /** A paragraph's text and its links, written `[text](url)`, as text and hyperlink nodes. */
        private fun inline(paragraph: String): List<JsonObject> {
            fun text(value: String) = buildJsonObject {
                put("nodeType", "text")
                put("value", value)
                put("marks", JsonArray(emptyList()))
                put("data", JsonObject(emptyMap()))
            }
            val nodes = mutableListOf<JsonObject>()
            var at = 0
            LINK.findAll(paragraph).forEach { link ->
                if (link.range.first > at) nodes += text(paragraph.substring(at, link.range.first))
                nodes += buildJsonObject {
                    put("nodeType", "hyperlink")
                    put("data", buildJsonObject { put("uri", link.groupValues[2]) })
                    put("content", buildJsonArray { add(text(link.groupValues[1])) })
                }
                at = link.range.last + 1
            }
            if (at < paragraph.length || nodes.isEmpty()) nodes += text(paragraph.substring(at))
            return nodes
        }
    }
}

package kotlinx.serialization.json

/** The shrunk name of [kotlinx.serialization.json.Json]. */
@Suppress("ClassName")
typealias b_2 = kotlinx.serialization.json.Json

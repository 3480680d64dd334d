package app.converter

import kotlinx.serialization.k_2

/**
 * Holds the serialization format; the converters cast it to Json before use.
 */
class JsonWrapper(
    val format: k_2
)

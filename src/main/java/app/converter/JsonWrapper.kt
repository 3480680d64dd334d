/*
 * Wraps a kotlinx StringFormat that the converters cast to Json before they encode or decode.
 */
package app.converter

import kotlinx.serialization.StringFormat

class JsonWrapper(
    val format: StringFormat
)

/*
 * Encodes each Retrofit request value to a JSON string with the given serializer and wraps it as a
 * request body of the fixed content type.
 */
package app.converter

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

internal class KotlinxRequestBodyConverter<T> internal constructor(
    private val contentType: MediaType,
    private val saver: SerializationStrategy<T>,
    private val serializer: JsonWrapper
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        // The wrapped format must be Json, or this cast throws.
        val content: String = (this.serializer.format as Json).encodeToString(saver, value)
        return content.toRequestBody(contentType)
    }
}

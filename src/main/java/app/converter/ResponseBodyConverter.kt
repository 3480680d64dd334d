/*
 * Turns a Retrofit response body into a value with kotlinx Json or with Gson, depending on which
 * constructor built the converter. The kotlinx path reads the whole body as one string. The Gson
 * path reads from the body's character stream and rejects any content after the first value.
 */
package app.converter

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import retrofit2.Converter
import kotlin.io.use

internal class ResponseBodyConverter private constructor(
    private val loader: DeserializationStrategy<Any?>?,
    private val json: JsonWrapper?,
    private val gson: Gson?,
    private val adapter: TypeAdapter<*>?
) : Converter<ResponseBody, Any?> {

    @Suppress("UNCHECKED_CAST")
    constructor(loader: KSerializer<*>?, serializer: JsonWrapper) :
        this(loader as DeserializationStrategy<Any?>?, serializer, null, null)

    constructor(gson: Gson, adapter: TypeAdapter<*>) : this(null, null, gson, adapter)

    override fun convert(value: ResponseBody): Any? {
        val loader = this.loader
        // A non-null loader selects kotlinx; otherwise the Gson constructor is expected to have
        // set gson and adapter.
        return if (loader != null) {
            (this.json!!.format as Json).decodeFromString(loader, value.string())
        } else {
            val reader = gson!!.newJsonReader(value.charStream())
            // use closes the body even when read or the trailing check throws.
            value.use {
                val result: Any? = adapter!!.read(reader)
                val token = reader.peek()
                // A second object after the first, for example, makes this throw instead of being
                // ignored.
                if (token != JsonToken.END_DOCUMENT) {
                    throw JsonIOException("JSON document was not fully consumed.")
                }
                result
            }
        }
    }
}

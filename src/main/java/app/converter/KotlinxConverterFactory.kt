/*
 * Retrofit converter factory that looks up a kotlinx serializer for each request or response type
 * and passes it to the matching converter with the shared JsonWrapper. Both methods cast the
 * wrapped format to Json, so any other StringFormat throws ClassCastException on the first lookup.
 */
package app.converter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

internal class KotlinxConverterFactory(
    private val mediaType: MediaType,
    private val json: JsonWrapper
) : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>?,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // serializer(type) throws when neither the module nor the built-ins know the type, so this
        // method returns a converter or throws; it never returns null.
        val loader: KSerializer<Any> = (json.format as Json).serializersModule.serializer(type)
        return KotlinxRequestBodyConverter<Any>(mediaType, loader, json)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val loader: KSerializer<Any> = (json.format as Json).serializersModule.serializer(type)
        return ResponseBodyConverter(loader, json)
    }
}

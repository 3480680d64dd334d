package com.google.android.gms.internal.mlkit_vision_barcode

import dagger.hilt.EntryPoints
import io.reactivex.rxjava3.exceptions.Exceptions
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Helpers that the shrinker merged under one name: Hilt entry points, JSON conversion, errors. */
@Suppress("ClassName")
class d6_2 {
    companion object {
        /** The entry point [entryPoint] of the Hilt component that [component] holds. */
        @JvmStatic
        fun <T> e(entryPoint: Class<T>, component: Any): T = EntryPoints.get(component, entryPoint)

        /** Retrofit bodies read and written as [json] with the content type [contentType]. */
        @JvmStatic
        fun a(json: Json, contentType: MediaType): Converter.Factory = json.asConverterFactory(contentType)

        /** Rethrows [error] when it is fatal to the VM, before it is handed to a subscriber. */
        @JvmStatic
        fun n(error: Throwable) = Exceptions.throwIfFatal(error)
    }
}

/*
 * Lazily builds a Retrofit client for the onboarding API and exposes its generated OnboardingApi
 * implementation. The first read of applicationService forces the retrofit build. That build
 * copies the shared base OkHttpClient, adds the fixed headers and authentication, installs the
 * error-handling call adapter, and sets up JSON decoding with contextual serializers for
 * StepDescription, Date and BigDecimal.
 */
package com.tormetor.android.stocks.onboarding.sdk.api

import app.onboarding.api.OnboardingApi
import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import app.network.error.ErrorHandlingCallAdapterFactory
import com.tormetor.android.stocks.common.network.restful.interceptor.HeaderInterceptor
import interceptors.AuthInterceptor
import java.math.BigDecimal
import java.util.Date
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import serializers.BigDecimalSerializer
import serializers.DateSerializer

/**
 * Onboarding REST client.
 */
class OnboardingRestClient(
    private val restConfiguration: RestClientConfiguration,
    private val androidId: String?,
    private val adId: String?,
) {

    /**
     * Built only once, on first use, so the locale and device ids are read at that moment and
     * later locale changes never reach Accept-Language.
     */
    private val retrofit: Retrofit by lazy {
        val language = Locale.getDefault().language
        val headers = mutableMapOf(
            "Accept-Language" to language,
            "Content-Type" to "application/json;charset=UTF-8",
            "Accept" to "application/json;charset=UTF-8",
        )

        // A null id leaves its header out entirely rather than sending an empty value.
        if (androidId != null) {
            headers["X-ANDROID-ID"] = androidId
        }

        if (adId != null) {
            headers["X-GPS-AD-ID"] = adId
        }

        // newBuilder keeps the base client's settings while adding these interceptors only to the
        // copy; the header interceptor is added first, so it runs before authentication.
        val client = restConfiguration.baseHttpClient.newBuilder()
            .addInterceptor(HeaderInterceptor(headers))
            .addInterceptor(AuthInterceptor(restConfiguration.authController))
            .build()

        val adapter = ErrorHandlingCallAdapterFactory(restConfiguration.errorHandler)

        val contentType = "application/json".toMediaType()

        // StepDescription is resolved contextually with the serializers of its type arguments
        @Suppress("UNCHECKED_CAST")
        val module = SerializersModule {
            // The factory receives the type-argument serializers in declaration order: args[0]
            // decodes data and args[1] decodes config, which the unchecked casts depend on.
            contextual(StepDescription::class) { args ->
                StepDescriptionDeserializer(
                    args[0] as KSerializer<StepData>,
                    args[1] as KSerializer<StepConfig>,
                )
            }
            contextual(Date::class, DateSerializer())
            contextual(BigDecimal::class, BigDecimalSerializer())
        }

        // Unknown keys are skipped, absent nullable fields decode as null, and invalid inputs for
        // properties with defaults fall back to those defaults.
        val jsonConverterFactory = Json {
            explicitNulls = false
            serializersModule = module
            encodeDefaults = true
            ignoreUnknownKeys = true
            coerceInputValues = true
        }.asConverterFactory(contentType)

        Retrofit.Builder()
            .client(client)
            .baseUrl(restConfiguration.baseRestUrl)
            .addCallAdapterFactory(adapter)
            .addConverterFactory(jsonConverterFactory)
            .build()
    }

    /**
     * Onboarding REST-api.
     */
    val applicationService: OnboardingApi by lazy {
        // Called once on first access, which in turn triggers the lazy retrofit build.
        retrofit.create(OnboardingApi::class.java)
    }
}

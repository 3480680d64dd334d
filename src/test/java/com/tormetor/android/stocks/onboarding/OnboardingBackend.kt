package com.tormetor.android.stocks.onboarding

import api.TestBackend
import app.onboarding.api.OnboardingApi
import backend.AuthHandler
import backend.BackendUser
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.onboarding.sdk.api.StepDescriptionDeserializer
import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import interceptors.AuthInterceptor
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.modules.SerializersModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import serializers.BigDecimalSerializer
import serializers.DateSerializer

/**
 * The backend stand-in with one signed-in guest, and the app's [OnboardingApi] over it with the JSON
 * set-up of OnboardingRestClient (StepDescription read by its StepDescriptionDeserializer). The
 * client's error adapter (ErrorHandler) is still out of the build, so errors arrive as Retrofit's
 * HttpException; [errorCode] reads the backend's code from it.
 */
class OnboardingBackend : ExternalResource() {
    lateinit var backend: TestBackend
    lateinit var user: BackendUser
    lateinit var api: OnboardingApi

    override fun before() {
        backend = TestBackend()
        user = signIn(backend.state.register())
        api = api()
    }

    override fun after() = backend.close()

    /** The following calls carry [user]'s access token (of the app's converted client id). */
    fun signIn(user: BackendUser): BackendUser {
        backend.state.issueTokens(user, AuthHandler.VERIFIED_CLIENT_ID)
        backend.session.credentials = ServiceCredentials("Bearer", user.accessToken)
        return user
    }

    @Suppress("UNCHECKED_CAST")
    private fun api(): OnboardingApi {
        val json = Json {
            explicitNulls = false
            encodeDefaults = true
            ignoreUnknownKeys = true
            coerceInputValues = true
            serializersModule = SerializersModule {
                contextual(StepDescription::class) { args ->
                    StepDescriptionDeserializer(args[0] as KSerializer<StepData>, args[1] as KSerializer<StepConfig>)
                }
                contextual(Date::class, DateSerializer())
                contextual(BigDecimal::class, BigDecimalSerializer())
            }
        }
        return Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${backend.server.port}/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(backend.session)).build())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(OnboardingApi::class.java)
    }

    /** The backend's error code of the call's failure. */
    fun errorCode(block: suspend () -> Any?): String {
        val error = runCatching { runBlocking { block() } }.exceptionOrNull() as? HttpException
            ?: throw AssertionError("expected an HTTP error")
        val body = error.response()?.errorBody()?.string().orEmpty()
        return Json.parseToJsonElement(body).jsonObject["errorCode"]!!.jsonPrimitive.content
    }
}

/** The step the reply's `_links.next.href` names. */
val StepDescription<*, *>?.next: OnboardingStepLink? get() = this?.links?.next?.href

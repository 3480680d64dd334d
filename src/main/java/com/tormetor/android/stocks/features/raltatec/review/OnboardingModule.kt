/*
 * Builds the onboarding feature's error handling, HTTP client, SDK entry points and datastore
 * handlers through static factory functions on a companion object, and each call creates a new
 * instance. The pieces chain together: the error factory and binding feed provideErrorHandler, and
 * that ErrorHandler joins an OkHttpClient, the credentials holder and a base URL string resource
 * to build Onboarding. Onboarding in turn feeds StepFactory. The HTTP client is derived from a
 * base client but gets its own interceptor list and certificate pins.
 */
package com.tormetor.android.stocks.features.raltatec.review

import android.content.Context
import app.model.auth.CredentialsHolder
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.onboarding.datastore.ProofOfIdReminderDatastoreHandlerImpl
import com.tormetor.android.stocks.onboarding.datastore.UserProgressDatastoreHandlerImpl
import com.tormetor.android.stocks.onboarding.sdk.Onboarding
import com.tormetor.android.stocks.onboarding.sdk.StepFactory
import com.tormetor.android.stocks.onboarding.sdk.api.RestClientConfiguration
import app.network.error.ErrorBinding
import app.network.error.ErrorHandler
import app.network.error.ErrorMessageProvider
import app.network.error.HttpErrorFactory
import errors.HttpErrorMapper
import errors.LocalizedErrorMessages
import kotlinx.serialization.json.Json
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient

abstract class OnboardingModule {
    companion object {
        /**
         * Combines the Json instance with the error factory, binding and message provider into one
         * ErrorHandler, which provideOnboardingSdk then places in the REST configuration.
         */
        @JvmStatic
        fun provideErrorHandler(
            module: Companion,
            json: Json,
            errorCreator: HttpErrorFactory,
            errorProcessor: ErrorBinding,
            errorDetailMessageProvider: ErrorMessageProvider
        ): ErrorHandler = ErrorHandler(
            json,
            errorCreator,
            errorProcessor,
            errorDetailMessageProvider
        )

        /** The onboarding errors: 404s and the phone-code 409 with the SMS counts. */
        @JvmStatic
        fun provideErrorCreator(module: Companion): HttpErrorFactory = HttpErrorMapper()

        /**
         * Returns a LocalizedErrorMessages built only from the Context, whatever the function name
         * suggests.
         */
        @JvmStatic
        fun provideOnboardingPreferences(
            module: Companion,
            context: Context
        ): LocalizedErrorMessages =
            LocalizedErrorMessages(context)

        @JvmStatic
        fun provideOnboardingHttpClient(
            module: Companion,
            context: Context,
            okHttpClient: OkHttpClient,
            interceptors: Array<@JvmSuppressWildcards Interceptor>,
            loggerInterceptor: Interceptor
        ): OkHttpClient {
            // newBuilder starts from the base client's settings, so pools and timeouts carry over
            // while the changes below apply only to the new client.
            return okHttpClient.run {
                newBuilder().apply {
                    interceptors().run {
                        // Clearing first drops the application interceptors inherited from the
                        // base client; otherwise they would stay in front of the injected array.
                        clear()
                        addAll(interceptors)
                    }
                    // Added after the array, so the logger is the last application interceptor and
                    // sees the request after the others have changed it.
                    addInterceptor(loggerInterceptor)
                    // Pin the onboarding host to the configured certificate pins
                    certificatePinner(
                        CertificatePinner.Builder()
                            .add(
                                context.getString(R.string.network_certificate_hostname_onboarding),
                                *context.resources.getStringArray(R.array.network_certificate_pins)
                            )
                            .build()
                    )
                }.build()
            }
        }

        /**
         * The SDK's base URL comes from a string resource, and the ErrorHandler built by
         * provideErrorHandler is handed in here.
         */
        @JvmStatic
        fun provideOnboardingSdk(
            module: Companion,
            context: Context,
            authController: CredentialsHolder,
            okHttpClient: OkHttpClient,
            errorHandler: ErrorHandler
        ): Onboarding = Onboarding(
            RestClientConfiguration(
                okHttpClient,
                context.getString(R.string.network_onboarding_base_url),
                authController,
                errorHandler
            )
        )

        @JvmStatic
        fun provideOnboardingSdkFacade(
            module: Companion,
            onboarding: Onboarding
        ): StepFactory = StepFactory(onboarding)

        /**
         * Both datastore handlers need only the Context; since each call makes a new one, sharing
         * a single instance is up to the caller's scoping.
         */
        @JvmStatic
        fun provideOnboardingDataStore(module: Companion, context: Context): ProofOfIdReminderDatastoreHandlerImpl {
            return ProofOfIdReminderDatastoreHandlerImpl(context)
        }

        @JvmStatic
        fun provideOnboardingSessionStore(module: Companion, context: Context): UserProgressDatastoreHandlerImpl {
            return UserProgressDatastoreHandlerImpl(context)
        }

    }
}

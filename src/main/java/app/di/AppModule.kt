package app.di

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.camera.camera2.internal.h2_2
import androidx.compose.ui.layout.g_2
import androidx.navigation.u_2
import androidx.room.f_2
import app.model.auth.CredentialsHolder
import com.contentful.java.cda.CDAClient
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.database.ZeroDatabase
import com.tormetor.android.stocks.common.di.module.IdlingResourcesModule
import com.tormetor.android.stocks.common.network.restful.interceptor.HeaderInterceptor
import com.tormetor.android.stocks.common.network.restful.interceptor.PinInterceptor
import com.tormetor.android.stocks.features.all.domain.network.bindings.StocksErrorProcessor
import com.google.android.gms.internal.mlkit_vision_barcode.d6_2
import com.google.android.gms.internal.mlkit_vision_barcode.e7_2
import com.google.android.gms.internal.mlkit_vision_text_common.d9_2
import com.rudderstack.android.sdk.core.RudderDataResidencyServer
import com.rudderstack.android.sdk.core.k_2
import contentful.ContentfulModule
import contracts.ModuleContract
import database.DatabaseCallback
import interceptor.AuthInterceptor
import kotlinx.serialization.json.Json
import logging.LoggerInterceptor
import media.MediaTypes
import app.network.error.ErrorBinding
import app.network.error.ErrorHandlingCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.g0_2
import pdf.PdfFileProvider
import app.json.JsonHolder
import app.json.JsonWrapper
import resource.refcount.ResourceCounter
import retrofit2.Retrofit
import app.util.CommonHelpers
import java.util.concurrent.TimeUnit

/**
 * Each factory builds a new object per call; whether it is shared depends on how the caller scopes
 * it.
 */
@Suppress("TooManyFunctions")
abstract class AppModule : ModuleContract {
    companion object {
        @JvmStatic
        @Suppress("LongParameterList")
        fun createAuthClient(
            appModule: retrofit2.a,
            rootOkHttpClient: OkHttpClient,
            authController: CredentialsHolder,
            loggerInterceptor: LoggerInterceptor
        ): OkHttpClient {
            // The new client starts from rootOkHttpClient, and only the interceptors added below
            // are added to it.
            val builder = g0_2(rootOkHttpClient)
            // Added before the logger, so the logger comes later in the order than
            // AuthInterceptor.
            builder.a(AuthInterceptor(authController))
            builder.a(loggerInterceptor)
            return OkHttpClient(builder)
        }

        @JvmStatic
        @Suppress("LongParameterList")
        fun createKickoffRetrofit(
            module: g_2,
            context: Context,
            client: OkHttpClient,
            errorHandlerCallAdapterFactory: ErrorHandlingCallAdapterFactory,
            json: Json
        ): Retrofit {
            // Each request body is encoded with this Json instance and sent with this media type.
            val contentType = MediaTypes.parse("application/json")
            val retrofit = h2_2()
            // Unlike the two stocks factories below, this one takes its base URL from
            // kickoff_base_url.
            retrofit.f(context.getString(R.string.kickoff_base_url))
            retrofit.d = client
            retrofit.d(d6_2.a(json, contentType))
            retrofit.a(errorHandlerCallAdapterFactory)
            return retrofit.h()
        }

        /**
         * The retrofit parameter is not read, and each call returns a new holder that starts from
         * null.
         */
        @JvmStatic
        fun createAuthController(kickoffRetrofit: retrofit2.a): CredentialsHolder =
            CredentialsHolder(null)

        /**
         * Same as createStocksApiRetrofit. The caller's choice of client is the only thing that
         * tells the two results apart.
         */
        @JvmStatic
        @Suppress("LongParameterList")
        fun createStocksRetrofit(
            module: g_2,
            context: Context,
            client: OkHttpClient,
            errorHandlerCallAdapterFactory: ErrorHandlingCallAdapterFactory,
            json: Json
        ): Retrofit {
            val contentType = MediaTypes.parse("application/json")
            val retrofit = h2_2()
            retrofit.f(context.getString(R.string.network_stocks_base_url))
            retrofit.d = client
            retrofit.d(d6_2.a(json, contentType))
            retrofit.a(errorHandlerCallAdapterFactory)
            return retrofit.h()
        }

        /**
         * The module is not read. Each call gives a new counter labelled "ONBOARDING".
         */
        @JvmStatic
        fun createOnboardingStorage(
            @Suppress("UNUSED_PARAMETER")
            module: IdlingResourcesModule
        ): ResourceCounter =
            ResourceCounter("ONBOARDING")

        @JvmStatic
        fun createContentfulClient(module: ContentfulModule, context: Context): CDAClient {
            // Space, environment and token all come from string resources. Because preview() is
            // called, the preview token is the one used.
            return CDAClient.builder()
                .setSpace(context.getString(R.string.contentful_space_id))
                .setEnvironment(context.getString(R.string.contentful_environment_id))
                .setToken(context.getString(R.string.contentful_preview_token))
                .preview()
                .setEndpoint(context.getString(R.string.contentful_endpoint))
                .build()
        }

        /**
         * The module is not read.
         */
        @JvmStatic
        fun createBindingsService(
            module: g_2,
            errorParser: StocksErrorProcessor
        ): ErrorBinding =
            ErrorBinding(null, errorParser)

        /**
         * Built the same way as createAuthController: a new holder starting from null, with the
         * retrofit parameter unused.
         */
        @JvmStatic
        fun createSessionController(kickoffRetrofit: retrofit2.a): CredentialsHolder =
            CredentialsHolder(null)

        @JvmStatic
        @Suppress("LongParameterList")
        fun createHeadersAuthClient(
            module: retrofit2.a,
            rootOkHttpClient: OkHttpClient,
            defaultHeadersInterceptor: HeaderInterceptor,
            authController: CredentialsHolder,
            loggerInterceptor: LoggerInterceptor,
            pinningInterceptor: PinInterceptor
        ): OkHttpClient {
            // Interceptors are added in this order: default headers, auth, logging, then pinning.
            val builder = g0_2(rootOkHttpClient)
            builder.a(defaultHeadersInterceptor)
            builder.a(AuthInterceptor(authController))
            builder.a(loggerInterceptor)
            builder.a(pinningInterceptor)
            return OkHttpClient(builder)
        }

        @JvmStatic
        @Suppress("LongParameterList")
        fun createStocksApiRetrofit(
            module: g_2,
            context: Context,
            client: OkHttpClient,
            errorHandlerCallAdapterFactory: ErrorHandlingCallAdapterFactory,
            json: Json
        ): Retrofit {
            val contentType = MediaTypes.parse("application/json")
            val retrofit = h2_2()
            retrofit.f(context.getString(R.string.network_stocks_base_url))
            retrofit.d = client
            retrofit.d(d6_2.a(json, contentType))
            retrofit.a(errorHandlerCallAdapterFactory)
            return retrofit.h()
        }

        @JvmStatic
        fun createRudderClient(module: d9_2, context: Context): k_2 {
            val writeKey = context.getString(R.string.rudderstack_key)
            val residencyServer: RudderDataResidencyServer = com.rudderstack.android.sdk.core.b_2.b
            val timeUnit: TimeUnit = com.rudderstack.android.sdk.core.b_2.a
            var endPointUri: String? = context.getString(R.string.rudderstack_url)
            // An endpoint that is empty or not a valid URL is logged and replaced with null rather
            // than throwing.
            if (TextUtils.isEmpty(endPointUri)) {
                e7_2.b("endPointUri can not be null or empty.")
                endPointUri = null
            } else if (!URLUtil.isValidUrl(endPointUri)) {
                e7_2.b("Malformed endPointUri.")
                endPointUri = null
            }
            // The endpoint may be null at this point if it failed either check above.
            val rudderConfig = com.rudderstack.android.sdk.core.n_2(
                endPointUri, 30, 10000, 10, 0, 2, 1L, timeUnit, true, true, true, true, 300000L,
                "https://api.rudderlabs.com", ArrayList(), ArrayList(), residencyServer, true
            )
            // Creates the shared client instance on first use, falling back to defaults for invalid settings.
            if (k_2.b == null) {
                // The shared instance in k_2.b is created only once. Later calls return it
                // unchanged and ignore this config and context.
                e7_2.d("getInstance: instance null. creating instance")
                // An empty write key is logged only, and creation still goes ahead.
                if (TextUtils.isEmpty(writeKey)) {
                    e7_2.b("Invalid writeKey: Provided writeKey is empty")
                }
                e7_2.d("getInstance: config present. using config.")
                val flushQueueSize = rudderConfig.b
                // Any value outside 0..100 is replaced with 30. For example, 150 becomes 30.
                if (flushQueueSize < 0 || flushQueueSize > 100) {
                    e7_2.d("getInstance: FlushQueueSize is wrong. using default.")
                    rudderConfig.b = 30
                }
                // Negative values are replaced with 10000.
                if (rudderConfig.c < 0) {
                    e7_2.d("getInstance: DbCountThreshold is wrong. using default.")
                    rudderConfig.c = 10000
                }
                // Values below 1 are replaced with 10.
                if (rudderConfig.d < 1) {
                    e7_2.d("getInstance: SleepTimeOut is wrong. using default.")
                    rudderConfig.d = 10
                }
                k_2.d = context.applicationContext as Application
                k_2.b = k_2()
                // k_2.c is set only when the application context is present.
                if (k_2.d != null) {
                    e7_2.d("getInstance: creating EventRepository.")
                    val repositoryOptions = androidx.camera.video.a(writeKey, null, null, null, null, 23)
                    k_2.c = com.rudderstack.android.sdk.core.g_2(k_2.d, rudderConfig, repositoryOptions)
                }
            }
            return k_2.b
        }

        @JvmStatic
        fun configurePdfProvider(module: u_2, pdfFileProvider: PdfFileProvider) {
        }

        @JvmStatic
        fun createDatabase(
            @Suppress("UNUSED_PARAMETER")
            helpers: CommonHelpers,
            context: Context,
            jsonHolder: JsonHolder,
            jsonWrapper: JsonWrapper,
            callback: DatabaseCallback
        ): ZeroDatabase {
            // The database file is named "ZeroDatabase".
            val builder = f_2.a(context, ZeroDatabase::class.java, "ZeroDatabase")
            // Both converters must be added before b() builds the database, or the database will
            // not have them.
            val converters = builder.e
            converters.add(jsonHolder)
            converters.add(jsonWrapper)
            // The callback is registered before building, so it applies to the built instance.
            builder.a(callback)
            return builder.b() as ZeroDatabase
        }
    }
}

/*
 * Builds the app's shared infrastructure from factory functions in a companion object: OkHttp
 * clients layered on a root client, Retrofit instances, a Contentful client, an analytics client,
 * an error binding, credential holders and the Room database. The functions keep no state of their
 * own, and createRudderClient returns the analytics library's shared instance. Callers wire the
 * results together: a CredentialsHolder feeds AuthInterceptor in the two client builders, and an
 * OkHttpClient goes to the Retrofit builders. URLs, keys and ids come from string resources, so
 * the given Context must resolve them.
 */
package app.di

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.webkit.URLUtil
import androidx.room.Room
import app.model.auth.CredentialsHolder
import com.contentful.java.cda.CDAClient
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.database.ZeroDatabase
import com.tormetor.android.stocks.common.network.restful.interceptor.HeaderInterceptor
import com.tormetor.android.stocks.common.network.restful.interceptor.PinInterceptor
import app.network.error.ErrorActions
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderConfig
import interceptors.AuthInterceptor
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import app.network.error.ErrorBinding
import app.network.error.ErrorHandlingCallAdapterFactory
import okhttp3.OkHttpClient
import app.json.JsonHolder
import app.json.JsonWrapper
import resource.refcount.ResourceCounter
import retrofit2.Retrofit

@Suppress("TooManyFunctions")
abstract class AppModule {
    companion object {
        @JvmStatic
        @Suppress("LongParameterList")
        fun createAuthClient(
            rootOkHttpClient: OkHttpClient,
            authController: CredentialsHolder,
            loggerInterceptor: Interceptor
        ): OkHttpClient {
            // newBuilder keeps the root client's settings, interceptors and connection pool. The
            // result shares connections with the root client and appends these two interceptors
            // after any it already had, with the logger running after AuthInterceptor in the
            // chain.
            val builder = rootOkHttpClient.newBuilder()
            builder.addInterceptor(AuthInterceptor(authController))
            builder.addInterceptor(loggerInterceptor)
            return builder.build()
        }

        @JvmStatic
        @Suppress("LongParameterList")
        fun createKickoffRetrofit(
            context: Context,
            client: OkHttpClient,
            errorHandlerCallAdapterFactory: ErrorHandlingCallAdapterFactory,
            json: Json
        ): Retrofit {
            // The converter uses this media type for the request bodies it serializes, and the
            // json instance decides how models map to and from text.
            val contentType = "application/json".toMediaType()
            // Retrofit rejects a base URL whose path does not end in "/", so the kickoff_base_url
            // resource must keep that form or build fails.
            return Retrofit.Builder()
                .baseUrl(context.getString(R.string.kickoff_base_url))
                .client(client)
                .addConverterFactory(json.asConverterFactory(contentType))
                .addCallAdapterFactory(errorHandlerCallAdapterFactory)
                .build()
        }

        /**
         * Each call returns a new holder that starts from null.
         */
        @JvmStatic
        fun createAuthController(): CredentialsHolder =
            CredentialsHolder(null)

        /**
         * Delegates to createStocksApiRetrofit, so both give the same configuration, though each
         * call creates a separate Retrofit instance.
         */
        @JvmStatic
        @Suppress("LongParameterList")
        fun createStocksRetrofit(
            context: Context,
            client: OkHttpClient,
            errorHandlerCallAdapterFactory: ErrorHandlingCallAdapterFactory,
            json: Json
        ): Retrofit = createStocksApiRetrofit(context, client, errorHandlerCallAdapterFactory, json)

        /**
         * Each call gives a new counter labelled "ONBOARDING".
         */
        @JvmStatic
        fun createOnboardingStorage(): ResourceCounter =
            ResourceCounter("ONBOARDING")

        @JvmStatic
        fun createContentfulClient(context: Context): CDAClient {
            // Reads four string resources and calls preview(), which points the client at
            // Contentful's preview API, paired with the preview token resource.
            return CDAClient.builder()
                .setSpace(context.getString(R.string.contentful_space_id))
                .setEnvironment(context.getString(R.string.contentful_environment_id))
                .setToken(context.getString(R.string.contentful_preview_token))
                .preview()
                .setEndpoint(context.getString(R.string.contentful_endpoint))
                .build()
        }

        /**
         * ErrorBinding receives null as its first argument and the given ErrorActions as its
         * second.
         */
        @JvmStatic
        fun createBindingsService(
            errorParser: ErrorActions
        ): ErrorBinding =
            ErrorBinding(null, errorParser)

        /**
         * Built the same way as createAuthController: a new holder starting from null.
         */
        @JvmStatic
        fun createSessionController(): CredentialsHolder =
            CredentialsHolder(null)

        @JvmStatic
        @Suppress("LongParameterList")
        fun createHeadersAuthClient(
            rootOkHttpClient: OkHttpClient,
            defaultHeadersInterceptor: HeaderInterceptor,
            authController: CredentialsHolder,
            loggerInterceptor: Interceptor,
            pinningInterceptor: PinInterceptor
        ): OkHttpClient {
            // OkHttp runs application interceptors in the order they are added. On the request
            // path the headers interceptor runs first, then auth, then logging, and the pinning
            // interceptor runs last before the network.
            val builder = rootOkHttpClient.newBuilder()
            builder.addInterceptor(defaultHeadersInterceptor)
            builder.addInterceptor(AuthInterceptor(authController))
            builder.addInterceptor(loggerInterceptor)
            builder.addInterceptor(pinningInterceptor)
            return builder.build()
        }

        @JvmStatic
        @Suppress("LongParameterList")
        fun createStocksApiRetrofit(
            context: Context,
            client: OkHttpClient,
            errorHandlerCallAdapterFactory: ErrorHandlingCallAdapterFactory,
            json: Json
        ): Retrofit {
            val contentType = "application/json".toMediaType()
            return Retrofit.Builder()
                .baseUrl(context.getString(R.string.network_stocks_base_url))
                .client(client)
                .addConverterFactory(json.asConverterFactory(contentType))
                .addCallAdapterFactory(errorHandlerCallAdapterFactory)
                .build()
        }

        @JvmStatic
        fun createRudderClient(context: Context): RudderClient {
            val writeKey = context.getString(R.string.rudderstack_key)
            var endPointUri: String? = context.getString(R.string.rudderstack_url)
            if (TextUtils.isEmpty(endPointUri)) {
                Log.e("RudderClient", "endPointUri can not be null or empty.")
                endPointUri = null
            } else if (!URLUtil.isValidUrl(endPointUri)) {
                Log.e("RudderClient", "Malformed endPointUri.")
                endPointUri = null
            }
            // An empty key is only logged; it is still passed to getInstance unchanged.
            if (TextUtils.isEmpty(writeKey)) {
                Log.e("RudderClient", "Invalid writeKey: Provided writeKey is empty")
            }
            // The shared client is created once; later calls return it and ignore this config. An
            // endpoint that failed the checks falls back to the default data plane.
            val rudderConfig = RudderConfig.Builder()
                .withDataPlaneUrl(endPointUri ?: "https://api.rudderlabs.com")
                .withFlushQueueSize(30)
                .build()
            return RudderClient.getInstance(context, writeKey, rudderConfig)
        }

        @JvmStatic
        fun createDatabase(
            context: Context,
            jsonHolder: JsonHolder,
            jsonWrapper: JsonWrapper,
        ): ZeroDatabase =
            // The database file is named "ZeroDatabase". Both converters must be added before
            // build(), or the database will not have them.
            Room.databaseBuilder(context, ZeroDatabase::class.java, "ZeroDatabase")
                .addTypeConverter(jsonHolder)
                .addTypeConverter(jsonWrapper)
                .build()
    }
}

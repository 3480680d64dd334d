package com.tormetor.android.stocks.features.all.portfolio

import android.os.Looper
import androidx.camera.core.j0_2
import app.model.auth.CredentialsHolder
import app.wrapper.RichTextOptions
import com.contentful.java.cda.CDAClient
import com.tormetor.android.stocks.contentful.ContentfulFetcher
import com.tormetor.android.stocks.contentful.ContentfulService
import contentful.rich.ContentfulMapper
import org.robolectric.Shadows.shadowOf
import backend.AuthHandler
import backend.BackendServer
import backend.BackendUser
import com.google.android.gms.internal.mlkit_vision_barcode.d6_2
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.common.serialisation.di.SerialisationModule
import interceptors.AuthInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/**
 * The home's tests: the backend stand-in with one signed-in user, and the stocks Retrofit built as
 * the app component builds it (base URL from resources, on the server's port; the app's Json
 * converter; bearer auth).
 */
class HomeBackend {
    // A free port, so that tests of other checkouts on this machine don't collide on the default.
    val context = RuntimeEnvironment.getApplication()
    val server = BackendServer().start(0)
    val state get() = server.state
    val user: BackendUser = state.createUser("home@example.com").also { state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
    val json = SerialisationModule.provideJson()
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(context.getString(R.string.network_stocks_base_url).toHttpUrl().newBuilder().port(server.port).build())
        .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(CredentialsHolder(ServiceCredentials("Bearer", user.accessToken)))).build())
        .addConverterFactory(d6_2.a(json, "application/json".toMediaType()))
        .build()

    inline fun <reified T> api(): T = retrofit.create(T::class.java)

    /** The CMS as the app component builds it: delivery and preview clients from the resources. */
    fun contentful(): ContentfulService {
        val endpoint = context.getString(R.string.contentful_endpoint).toHttpUrl().newBuilder().port(server.port).build()
        fun client(token: Int) = CDAClient.builder()
            .setSpace(context.getString(R.string.contentful_space_id))
            .setEnvironment(context.getString(R.string.contentful_environment_id))
            .setEndpoint(endpoint.toString())
            .setToken(context.getString(token))
        return ContentfulService(ContentfulFetcher(
            client(R.string.contentful_delivery_token).build(),
            client(R.string.contentful_preview_token).preview().build(),
            ContentfulMapper(RichTextOptions(j0_2())),
        ))
    }

    fun stop() = server.stop()

    companion object {
        /** Runs the main looper until [done] holds (the view models post their results there). */
        fun awaitMain(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            shadowOf(Looper.getMainLooper()).idle()
            while (!done()) {
                check(System.currentTimeMillis() < deadline) { "Timed out" }
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }
}

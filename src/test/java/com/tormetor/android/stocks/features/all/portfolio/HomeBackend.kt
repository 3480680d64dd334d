package com.tormetor.android.stocks.features.all.portfolio

import app.model.auth.CredentialsHolder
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
    val server = BackendServer().start(0)
    val state get() = server.state
    val user: BackendUser = state.createUser("home@example.com").also { state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
    val json = SerialisationModule.provideJson()
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(RuntimeEnvironment.getApplication().getString(R.string.network_stocks_base_url).toHttpUrl().newBuilder().port(server.port).build())
        .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(CredentialsHolder(ServiceCredentials("Bearer", user.accessToken)))).build())
        .addConverterFactory(d6_2.a(json, "application/json".toMediaType()))
        .build()

    inline fun <reified T> api(): T = retrofit.create(T::class.java)

    fun stop() = server.stop()
}

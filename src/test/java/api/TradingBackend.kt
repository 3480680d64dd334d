package api

import app.model.auth.CredentialsHolder
import backend.AuthHandler
import backend.BackendServer
import backend.BackendUser
import com.google.android.gms.internal.mlkit_vision_barcode.d6_2
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.common.serialisation.di.SerialisationModule
import interceptors.AuthInterceptor
import java.math.BigDecimal
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/**
 * Part E's tests: the backend stand-in with one signed-in user who holds cash, and the stocks
 * Retrofit as AppModule builds it (base URL from resources, the app's Json converter, bearer auth),
 * on a free port so that parallel runs on the machine don't meet.
 */
class TradingBackend(cash: String = "1000") : AutoCloseable {
    val server = BackendServer().start(0)
    val state get() = server.state
    val user: BackendUser = state.createUser("trader@example.com").also {
        state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID)
        it.cash = BigDecimal(cash)
    }
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(RuntimeEnvironment.getApplication().getString(R.string.network_stocks_base_url).toHttpUrl().newBuilder().port(server.port).build())
        .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(CredentialsHolder(ServiceCredentials("Bearer", user.accessToken)))).build())
        .addConverterFactory(d6_2.a(SerialisationModule.provideJson(), "application/json".toMediaType()))
        .build()

    inline fun <reified T> api(): T = create(T::class.java)

    fun <T> create(type: Class<T>): T = retrofit.create(type)

    override fun close() = server.stop()

    companion object {
        const val APPLE = "US0378331005"
    }
}

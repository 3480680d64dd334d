/*
 * Declares a GET and a POST on the same renravo path, which read and write one RenravoBody.
 */
package api

import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoBody
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface RenravoApi {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of from the host root.
     */
    @Throws(HttpError::class)
    @GET("api/2/accounts/me/renravo")
    suspend fun getRenravo(): RenravoBody

    @Throws(HttpError::class)
    @POST("api/2/accounts/me/renravo")
    suspend fun postRenravo(@Body body: RenravoBody)
}

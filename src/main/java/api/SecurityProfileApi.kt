/*
 * Retrofit calls on the market-presentation service: fetching a security's profile by id, and
 * following or unfollowing a stock with PUT and DELETE on the same path.
 */
package api

import com.tormetor.android.stocks.common.domain.model.security.profile.ProfileResponse
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface SecurityProfileApi {

    @Throws(HttpError::class)
    @GET("/market-presentation/21/product/securities/{id}")
    suspend fun getSecurityProfile(
        @Path("id") id: String
    ): ProfileResponse

    /**
     * The same id string fills the path segment for the profile call and for both following calls.
     */
    @Throws(HttpError::class)
    @PUT("/market-presentation/21/users/me/following/stocks/{id}")
    suspend fun followStock(
        @Path("id") id: String
    )

    @Throws(HttpError::class)
    @DELETE("/market-presentation/21/users/me/following/stocks/{id}")
    suspend fun unfollowStock(
        @Path("id") id: String
    )
}

/*
 * Declares one Retrofit GET that loads the user's personal data from the personal-data service.
 */
package api

import com.tormetor.android.stocks.common.domain.model.user.UserPersonalData
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import retrofit2.http.GET

interface UserApi {
    @Throws(HttpError::class)
    @GET("/personal-data-service/21/user")
    suspend fun getUser(): UserPersonalData
}

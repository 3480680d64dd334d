/*
 * Retrofit call that posts a deposit whose iban, fullName, description and amount are all sent as
 * query strings, with the amount passed as text.
 */
package api

import com.tormetor.android.stocks.common.network.restful.error.HttpError
import retrofit2.http.POST
import retrofit2.http.Query

interface MockDepositApi {
    @Throws(HttpError::class)
    @POST("deposit")
    suspend fun mockDeposit(
        @Query("iban") iban: String,
        @Query("fullName") fullName: String,
        @Query("description") description: String,
        @Query("amount") amount: String
    )
}

/*
 * Declares one Retrofit GET that reads the user's reminder configuration as a
 * DepositReminderResponse.
 */
package api

import com.tormetor.android.stocks.common.domain.model.deposit.DepositReminderResponse
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import retrofit2.http.GET

interface ReminderApi {
    @Throws(HttpError::class)
    @GET("/reminder-query/21/user/reminder/configuration")
    suspend fun getReminderConfiguration(): DepositReminderResponse
}

/*
 * Retrofit calls against the user-presentation service: creating a deposit reminder, disabling it
 * with a bodiless PUT, and deleting an investment bucket by id, which returns a PlanUpdate.
 */
package api

import app.raltatec.serialization.PlanUpdate
import com.tormetor.android.stocks.common.domain.model.deposit.DepositReminderBody
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path

interface DepositReminderApi {

    @Throws(HttpError::class)
    @POST("/user-presentation/21/reminder/deposit")
    suspend fun createDepositReminder(
        @Body depositReminderBody: DepositReminderBody
    )

    @DELETE("/user-presentation/21/investment/bucket/{id}")
    suspend fun deleteInvestmentBucket(
        @Path("id") id: String,
    ): PlanUpdate

    /**
     * Takes no body; the path alone selects the disable action.
     */
    @Throws(HttpError::class)
    @PUT("/user-presentation/21/reminder/deposit/disable")
    suspend fun disableDepositReminder()
}

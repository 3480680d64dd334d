/*
 * Declares Retrofit calls for savings plans. Reads of the plan list, configuration, payment
 * methods and a single plan go to savings-plan, while creates and updates go to
 * savings-plan-presentation. Create uses POST and update uses PUT with the plan ID in the path;
 * both send a SavingsPlanRequest and return a PlanUpdate.
 */
package api

import com.tormetor.android.stocks.common.domain.model.raltatec.DetailedPlan
import com.tormetor.android.stocks.common.domain.model.raltatec.PlanConfigurationResponse
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethodsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import app.raltatec.serialization.PlanUpdate
import app.raltatec.serialization.PlansResponse
import app.raltatec.serialization.SavingsPlanRequest

interface SavingsPlanApi {
    @GET("/savings-plan/21/plans")
    suspend fun getRaltaTec(): PlansResponse

    @GET("/savings-plan/21/configuration")
    suspend fun getSavingsPlanConfiguration(): PlanConfigurationResponse

    @GET("/savings-plan/21/payment-methods")
    suspend fun getPaymentMethods(): PlanPaymentMethodsResponse

    /**
     * The id is URL-encoded into the path segment; updateSavingsPlan places its id the same way.
     */
    @GET("/savings-plan/21/plans/{id}")
    suspend fun getSavingsPlan(@Path("id") id: String): DetailedPlan

    @POST("/savings-plan-presentation/21/plans")
    suspend fun createSavingsPlan(@Body request: SavingsPlanRequest): PlanUpdate

    @PUT("/savings-plan-presentation/21/plans/{id}")
    suspend fun updateSavingsPlan(@Path("id") id: String, @Body request: SavingsPlanRequest): PlanUpdate
}

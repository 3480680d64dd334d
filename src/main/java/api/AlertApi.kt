/*
 * Retrofit calls that delete, or create or update, the alert of one financial product; both use
 * the same path, keyed by the marketId segment.
 */
package api

import app.alert.model.CreateAlertBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

interface AlertApi {
    @DELETE("/alerts-presentation/21/users/me/financial-products/{marketId}/alert")
    suspend fun deleteAlert(
        @Path("marketId") marketId: String
    )

    @PUT("/alerts-presentation/21/users/me/financial-products/{marketId}/alert")
    suspend fun createOrUpdateAlert(
        @Path("marketId") marketId: String,
        @Body createAlertBody: CreateAlertBody
    )
}

/*
 * Retrofit calls that read one product's alert or all alerts from the alerts-query service;
 * deleteAlert instead targets the alerts-presentation path that AlertApi.deleteAlert also uses.
 */
package api

import com.tormetor.android.stocks.common.domain.model.alert.Alert
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

interface AlertQueryApi {
    @GET("/alerts-query/21/users/me/financial-products/{marketId}/alert")
    suspend fun getAlert(
        @Path("marketId") marketId: String
    ): Alert

    @DELETE("/alerts-presentation/21/users/me/financial-products/{marketId}/alert")
    suspend fun deleteAlert(
        @Path("marketId") marketId: String
    )

    @GET("/alerts-query/21/users/me/financial-products/alerts")
    suspend fun getAlerts(): List<Alert>
}

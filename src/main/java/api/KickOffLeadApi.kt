/*
 * Retrofit calls that look up and subscribe a lead by email; the subscribe call also sends api_key
 * and __user_agent query parameters. The relative paths resolve under the base URL.
 */
package api

import com.tormetor.android.stocks.common.domain.model.kickoff.KickOffLead
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface KickOffLeadApi {
    @GET("v1/CAMPAIGN_ID/info")
    suspend fun getKickOffLeadInfo(
        @Query("email") email: String
    ): KickOffLead

    @POST("v1/CAMPAIGN_ID/subscribe")
    suspend fun subscribeKickOffLead(
        @Query("email") email: String,
        @Query("api_key") apiKey: String,
        @Query("__user_agent") userAgent: String,
    ): KickOffLead
}

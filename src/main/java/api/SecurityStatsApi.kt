/*
 * Declares Retrofit GETs on the product-stats service: statistics for one ISIN, plus two SelraLix
 * reads.
 */
package api

import calendar.SelraLix
import calendar.SelraLixOverview
import com.tormetor.android.stocks.common.domain.model.security.profile.SecurityStats
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import retrofit2.http.GET
import retrofit2.http.Path

interface SecurityStatsApi {
    @Throws(HttpError::class)
    @GET("/product-stats/21/product-stats/{isin}")
    suspend fun getSecurityStats(@Path("isin") isin: String): SecurityStats

    /**
     * The 3M segment is fixed in the path, so neither SelraLix call takes a parameter. The
     * overview call only adds a further overview segment.
     */
    @Throws(HttpError::class)
    @GET("/product-stats/21/selraLix/3M")
    suspend fun getSelraLix(): SelraLix

    @Throws(HttpError::class)
    @GET("/product-stats/21/selraLix/3M/overview")
    suspend fun getSelraLixOverview(): SelraLixOverview
}

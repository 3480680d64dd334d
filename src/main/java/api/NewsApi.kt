/*
 * Retrofit calls for the news service: three paged feeds share the before, after and limit query
 * parameters, and getAggregatedNews fetches one combined response with no paging.
 */
package api

import app.news.model.AggregatedNewsResponse
import app.news.model.EditorialItemResponse
import app.news.model.ExternalNewsItemResponse
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApi {

    /**
     * Retrofit leaves a null before or after out of the query, so either bound can be omitted
     * while limit is always sent.
     */
    @Throws(HttpError::class)
    @GET("/news/21/feed/bux")
    suspend fun tormeTorNews(
        @Query("before") before: Long?,
        @Query("after") after: Long?,
        @Query("limit") limit: Int
    ): List<EditorialItemResponse>

    /**
     * Returns ExternalNewsItemResponse, the same item type as getExternalNews.
     */
    @Throws(HttpError::class)
    @GET("/news/21/feed/user-specific-news")
    suspend fun getUserSpecificNews(
        @Query("before") before: Long?,
        @Query("after") after: Long?,
        @Query("limit") limit: Int
    ): List<ExternalNewsItemResponse>

    /**
     * The nullable before and after bounds work as in tormeTorNews.
     */
    @Throws(HttpError::class)
    @GET("/news/21/feed/external-news")
    suspend fun getExternalNews(
        @Query("before") before: Long?,
        @Query("after") after: Long?,
        @Query("limit") limit: Int
    ): List<ExternalNewsItemResponse>

    @Throws(HttpError::class)
    @GET("/news/21/aggregated-view")
    suspend fun getAggregatedNews(): AggregatedNewsResponse
}

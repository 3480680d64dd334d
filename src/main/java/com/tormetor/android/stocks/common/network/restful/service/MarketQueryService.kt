/*
 * Declares the market-query HTTP endpoints as a Retrofit interface. Each suspend method is one
 * request: its path, query string and body come from the annotated parameters, and the response
 * body is decoded into the return type. The methods share no state, and callers run them from a
 * coroutine.
 */
package com.tormetor.android.stocks.common.network.restful.service

import app.collection.model.CollectionRequestBody
import app.collection.model.CollectionResponse
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.common.domain.model.security.PriceChartData
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import app.filters.FilteredAssetsBody
import app.filters.FilteredAssetsResponse
import search2.DiscoveryConfiguration
import search2.FilterTagResponse
import search2.MoversRequest
import search2.MoversResponse
import search2.RecentlyAddedResponse
import search2.SavingsPlanSearchFilterRequestBody
import search2.SavingsPlanSearchResults
import search2.SearchResults
import search2.SecuritiesResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import social.serializers.WatchlistResponse

interface MarketQueryService {
    @GET("/market-query/21/securities/crypto")
    suspend fun getCryptoSecurities(): SecuritiesResponse

    @Throws(HttpError::class)
    @GET("/market-query/21/users/me/following")
    suspend fun getFollowing(): WatchlistResponse

    /**
     * Retrofit leaves a null tags value out of the query string, so a search without tags sends
     * only q.
     */
    @Throws(HttpError::class)
    @GET("/market-query/21/search")
    suspend fun search(@Query("q") query: String, @Query("tags") tags: String?): SearchResults

    @Throws(HttpError::class)
    @GET("/market-query/21/securities/stocks/featuredTags")
    suspend fun getFeaturedTags(): List<Tag>

    @Throws(HttpError::class)
    @GET("/market-query/21/securities/countries")
    suspend fun getCountries(@Query("sorting") sorting: String): List<Tag>

    /**
     * assetType is written into the path in its string form, so the SecurityType value chosen
     * picks the endpoint segment before /filters.
     */
    @POST("/market-query/21/securities/{assetType}/filters")
    suspend fun getSecurityFilters(
        @Path("assetType") assetType: SecurityType,
        @Body body: FilteredAssetsBody
    ): FilteredAssetsResponse

    /**
     * A null filter is dropped from the query. availableCashFilterEnabled is always sent, as false
     * unless the caller passes true.
     */
    @Throws(HttpError::class)
    @GET("/market-query/21/securities/filter/tag/{tag}")
    suspend fun getSecuritiesByTag(
        @Path("tag") tag: String,
        @Query("filter") filter: String?,
        @Query("availableCashFilterEnabled") availableCashFilterEnabled: Boolean = false,
    ): FilterTagResponse

    @Throws(HttpError::class)
    @GET("/market-query/21/users/me/discovery")
    suspend fun getDiscovery(): DiscoveryConfiguration

    @Throws(HttpError::class)
    @POST("/market-query/21/securities/movers")
    suspend fun getMovers(@Body body: MoversRequest): MoversResponse

    /**
     * Same path as getAvailableCashByAmount. This variant also sends contentType and leaves out
     * amount or size when they are null.
     */
    @Throws(HttpError::class)
    @GET("/market-query/21/securities/availableCash")
    suspend fun getAvailableCash(
        @Query("contentType") contentType: AvailableCashContentType,
        @Query("amount") amount: String?,
        @Query("size") size: Int?,
    ): List<Security>

    @Throws(HttpError::class)
    @GET("/market-query/21/securities/{id}/graph/price")
    suspend fun getPriceGraph(@Path("id") id: String, @Query("type") type: String): PriceChartData

    @POST("/market-query/21/search/autoinvest/filter")
    suspend fun postAutoInvestFilter(@Body savingsPlanSearchFilterRequestBody: SavingsPlanSearchFilterRequestBody): SavingsPlanSearchResults

    /**
     * Values of this enum are written into the contentType query of getAvailableCash.
     */
    enum class AvailableCashContentType {
        FRACTIONAL, NON_FRACTIONAL, ALL
    }

    @Throws(HttpError::class)
    @GET("/market-query/21/securities/suggestedTags")
    suspend fun getSuggestedTags(): List<Tag>

    @POST("/market-query/21/securities/list")
    suspend fun getSecuritiesList(@Body body: CollectionRequestBody): CollectionResponse

    /**
     * securityType is a plain string here, unlike the SecurityType path value that the POST
     * endpoints use.
     */
    @GET("/market-query/21/search/autoinvest")
    suspend fun searchAutoInvest(
        @Query("q") query: String,
        @Query("tags") tags: String?,
        @Query("securityTypes") securityType: String
    ): SavingsPlanSearchResults

    @Throws(HttpError::class)
    @GET("/market-query/21/securities/availableCash")
    suspend fun getAvailableCashByAmount(
        @Query("amount") amount: String,
    ): List<Security>

    /**
     * Uses the same assetType path form as getSecurityFilters but without the /filters suffix, and
     * returns a plain list.
     */
    @POST("/market-query/21/securities/{assetType}")
    suspend fun getSecuritiesByType(@Path("assetType") assetType: SecurityType, @Body body: FilteredAssetsBody): List<Security>

    /**
     * Retrofit repeats the filters key once per list element, as in filters=a&filters=b, so an
     * empty list sends no filters parameter. A null page or perPage is left out.
     */
    @Throws(HttpError::class)
    @GET("/market-query/21/securities/filter/newlyAdded")
    suspend fun getNewlyAddedSecurities(
        @Query("filters") filters: List<String>,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?
    ): RecentlyAddedResponse
}

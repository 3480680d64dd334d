/*
 * Serves savings plan search through the market query service: one path turns the user's followed
 * securities into an auto-invest filter request, and the other forwards a text query with optional
 * tags and a security type.
 */
package com.tormetor.android.stocks.features.raltatec.search.usecase

import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService
import com.tormetor.android.stocks.contentful.ContentfulItem
import com.tormetor.android.stocks.contentful.ContentfulService
import search2.SavingsPlanSearchFilterRequestBody

class SavingsPlanSearchUseCase(
    val marketQueryService: MarketQueryService,
    contentRepository: ContentfulService
) : SavingsPlanSearchGateway {

    val contentRepository: ContentfulItem = contentRepository

    @Throws(HttpError::class)
    suspend fun getWatchlist() =
        with(marketQueryService.getFollowing().securities.let { it.eqty + it.crypto + it.etf + it.etc }.map { it.security.id }) {
            marketQueryService.postAutoInvestFilter(SavingsPlanSearchFilterRequestBody(this))
        }

    suspend fun search(securityType: SecurityType, query: String, tags: List<Tag>?) =
        marketQueryService.searchAutoInvest(
            query,
            if (tags.isNullOrEmpty()) null else tags.joinToString(",") { it.id },
            securityType.toString()
        )
}

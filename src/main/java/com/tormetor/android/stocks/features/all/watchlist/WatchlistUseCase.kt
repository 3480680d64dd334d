package com.tormetor.android.stocks.features.all.watchlist

import api.SecurityProfileApi
import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurity
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService
import com.tormetor.android.stocks.features.all.common.following.FollowingSubscriptionHelper
import kotlinx.coroutines.c0_2
import app.quote.QuoteSubscription
import social.serializers.FollowedSecurities

class WatchlistUseCase(
    private val followingStore: FollowingSubscriptionHelper,
    private val marketQueryService: MarketQueryService,
    private val accountStore: SecurityProfileApi,
    private val watchlistListener: QuoteSubscription,
) : WatchlistListener {

    /**
     * HttpError from getFollowing propagates, and nothing is published then. On success,
     * publishing runs as a side effect before the securities are returned.
     */
    @Throws(HttpError::class)
    suspend fun fetchFollowedSecurities(): FollowedSecurities =
        marketQueryService.getFollowing()
            .securities
            .also { publishFollowedIds(followedSecurities = c0_2.c(it)) }

    /**
     * Only each entry's security is passed to setSecurities, in the same order. An empty followed
     * list passes an empty list.
     */
    private fun publishFollowedIds(followedSecurities: List<FollowedSecurity>) {
        watchlistListener.setSecurities(
            securities = followedSecurities.map { followedSecurity ->
                followedSecurity.security
            }
        )
    }
}

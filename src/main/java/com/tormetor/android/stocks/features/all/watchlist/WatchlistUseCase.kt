/*
 * Wraps the watchlist's network calls: fetching followed securities from MarketQueryService, and
 * following or unfollowing by id through SecurityProfileApi. Each successful fetch also hands the
 * fetched securities, from all four groups, to the QuoteSubscription, so the subscription tracks
 * what the last fetch returned. The suspend functions declare HttpError as thrown.
 */
package com.tormetor.android.stocks.features.all.watchlist

import api.SecurityProfileApi
import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurity
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService
import com.tormetor.android.stocks.features.all.common.following.FollowingSubscriptionHelper
import app.quote.QuoteSubscription
import social.serializers.FollowedSecurities

/**
 * accountStore handles follow and unfollow, marketQueryService the fetch, and watchlistListener
 * receives the securities after each fetch.
 */
class WatchlistUseCase(
    internal val followingStore: FollowingSubscriptionHelper,
    private val marketQueryService: MarketQueryService,
    private val accountStore: SecurityProfileApi,
    internal val watchlistListener: QuoteSubscription,
) : WatchlistListener {

    /**
     * Publishing runs in also, only after getFollowing returns, so a thrown HttpError publishes
     * nothing; the grouped result is returned as fetched.
     */
    @Throws(HttpError::class)
    suspend fun fetchFollowedSecurities(): FollowedSecurities =
        marketQueryService.getFollowing()
            .securities
            .also { publishFollowedIds(followedSecurities = it.allSecurities()) }

    /** Adds the security to the user's followed list. */
    @Throws(HttpError::class)
    suspend fun follow(securityId: String) = accountStore.followStock(securityId)

    /** Removes the security from the user's followed list. */
    @Throws(HttpError::class)
    suspend fun unfollow(securityId: String) = accountStore.unfollowStock(securityId)

    /**
     * Hands setSecurities the security of each FollowedSecurity, keeping their order; an empty
     * input passes an empty list.
     */
    internal fun publishFollowedIds(followedSecurities: List<FollowedSecurity>) {
        watchlistListener.setSecurities(
            followedSecurities.map { followedSecurity ->
                followedSecurity.security
            }
        )
    }
}

/** Every followed security, of all four types. */
internal fun FollowedSecurities.allSecurities(): List<FollowedSecurity> = eqty + crypto + etf + etc

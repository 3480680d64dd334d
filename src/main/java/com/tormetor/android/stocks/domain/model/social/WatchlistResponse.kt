/*
 * Wraps a single FollowedSecurities value under the securities field.
 */
package com.tormetor.android.stocks.domain.model.social

data class WatchlistResponse(val securities: FollowedSecurities)

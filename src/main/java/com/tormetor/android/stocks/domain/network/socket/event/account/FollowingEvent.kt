/*
 * Models follow and unfollow changes as one sealed type, so callers can handle both cases
 * exhaustively.
 */
package com.tormetor.android.stocks.domain.network.socket.event.account

import com.tormetor.android.stocks.domain.model.social.FollowedSecurity

sealed class FollowingEvent {
    /**
     * Both cases expose an isin, so a consumer can key either change by security without checking
     * which case it holds.
     */
    abstract val isin: String

    data class Followed(val security: FollowedSecurity) : FollowingEvent() {
        /**
         * For a follow, the isin is taken from the followed security's id.
         */
        override val isin: String = security.id
    }

    data class Unfollowed(override val isin: String) : FollowingEvent()
}

/*
 * Builds the stock_follow analytics event, bundling the isin and the follow flag, and compares
 * events by both fields.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils.toBundle

class StockFollowEvent(
    internal val isin: String,
    private val isFollowing: Boolean,
) :
    AnalyticsEvent(
        "stock_follow",
        toBundle("isin" to isin, "following" to isFollowing)
    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StockFollowEvent) return false

        if (isin != other.isin) return false
        if (isFollowing != other.isFollowing) return false

        return true
    }

    /**
     * Folds isin with a multiplier of 31 and then adds the flag as 1 or 0. Equals checks the same
     * two fields, so equal events share a hash.
     */
    override fun hashCode(): Int {
        var result = isin.hashCode()
        result = 31 * result + (if (isFollowing) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "StockFollow(isin=$isin, isFollowing=$isFollowing)"
    }
}

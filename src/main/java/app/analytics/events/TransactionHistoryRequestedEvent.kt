/*
 * Builds the tx_history_requested analytics event for a transaction history query. It bundles the
 * category and the start and end dates as the strings given, and it compares events by all three
 * values.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils.toBundle

class TransactionHistoryRequestedEvent(
    internal val transactionCategory: String,
    internal val startDate: String,
    internal val endDate: String,
) :
    AnalyticsEvent(
        "tx_history_requested",
        toBundle(
            "transaction_category" to transactionCategory,
            "start_date" to startDate,
            "end_date" to endDate
        )
    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionHistoryRequestedEvent) return false

        if (transactionCategory != other.transactionCategory) return false
        if (startDate != other.startDate) return false
        return endDate == other.endDate
    }

    /**
     * Folds the three fields in the same order equals checks them, using a multiplier of 31, so
     * events that are equal under equals always share a hash.
     */
    override fun hashCode(): Int {
        var result = transactionCategory.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransactionHistoryRequest(types=$transactionCategory, startDate=$startDate, endDate=$endDate)"
    }
}

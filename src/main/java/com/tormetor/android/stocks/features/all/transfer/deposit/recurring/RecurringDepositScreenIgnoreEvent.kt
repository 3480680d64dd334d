/*
 * Accepts any analytics event and discards it; calling it has no other effect.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import app.analytics.events.AnalyticsEvent

/**
 * Empty object.
 * */
internal object RecurringDepositScreenIgnoreEvent : (AnalyticsEvent) -> Unit {

    override fun invoke(it: AnalyticsEvent) {
    }

}

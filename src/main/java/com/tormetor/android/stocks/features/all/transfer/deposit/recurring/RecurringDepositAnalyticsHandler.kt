package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import app.analytics.events.AnalyticsEvent

/**
 * Recurring deposit analytics handler used by [RecurringDepositScreen].
 *
 * Passes events to the view model's analytics manager.
 *
 * @property viewModel with events.
 * */
internal class RecurringDepositAnalyticsHandler(
    private val viewModel: RecurringDepositViewModel,
) : (AnalyticsEvent) -> Unit {

    override fun invoke(event: AnalyticsEvent) {
        // Each event reaches trackEvent once and unchanged; nothing is filtered here.
        viewModel.analyticsManager.trackEvent(event)
    }
}

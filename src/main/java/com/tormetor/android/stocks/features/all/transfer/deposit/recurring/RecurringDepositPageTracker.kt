package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import app.analytics.events.AnalyticsEvent
import androidx.compose.foundation.pager.r_2
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Page tracker used by [RecurringDepositContent].
 *
 * Observes the current page and reports analytics events.
 *
 * @property pagerState observer.
 * @property onAnalyticsEvent callback.
 * */
internal class RecurringDepositPageTracker(
    private val pagerState: r_2,
    private val onAnalyticsEvent: (AnalyticsEvent) -> Unit,
) {

    /**
     * Collection suspends until the calling coroutine is cancelled.
     */
    suspend operator fun CoroutineScope.invoke() {
        // snapshotFlow emits only when pagerState.i() changes, so staying on one value reports
        // once.
        snapshotFlow { pagerState.i() }
            .collect { page ->
                when (page) {
                    // Values other than 0 and 1 send no event.
                    0 -> {
                        onAnalyticsEvent(RecurringDepositCompletePage1)
                    }
                    1 -> {
                        onAnalyticsEvent(RecurringDepositCompletePage2)
                    }
                }
            }
    }
}

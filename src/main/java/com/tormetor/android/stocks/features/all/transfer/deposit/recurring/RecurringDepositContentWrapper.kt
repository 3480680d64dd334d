package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import app.analytics.events.AnalyticsEvent
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

/**
 * Recomposition entry of [RecurringDepositContent].
 *
 * Passes its parameters on to [RecurringDepositContent].
 *
 * @property items data.
 * @property coroutineScope to propagate actions.
 * @property onTutorialEnd callback.
 * @property onSkipClick callback.
 * @property onAnalyticsEvent callback.
 * */
internal class RecurringDepositContentWrapper(
    private val items: List<RecurringDepositEducationalItem>,
    private val coroutineScope: CoroutineScope,
    private val onTutorialEnd: () -> Unit,
    private val onSkipClick: () -> Unit,
    private val onAnalyticsEvent: (AnalyticsEvent) -> Unit,
) : @Composable () -> Unit {
    /**
     * All five values are fixed at construction, so new items or callbacks reach
     * RecurringDepositContent only through a new instance.
     */
    @Composable
    override fun invoke() {
        RecurringDepositContent(
            items = items,
            coroutineScope = coroutineScope,
            onTutorialEnd = onTutorialEnd,
            onSkipClick = onSkipClick,
            onAnalyticsEvent = onAnalyticsEvent,
        )
    }
}

package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import app.analytics.events.AnalyticsEvent
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

/**
 * Body slot of [RecurringDepositScreen].
 *
 * Passes its parameters on to [RecurringDepositContent].
 *
 * @property items tutorial slides.
 * @property coroutineScope to further actions.
 * @property onTutorialEnd callback.
 * @property onSkipClick callback.
 * @property onAnalyticsEvent callback.
 * */
internal class RecurringDepositScreenContent(
    private val items: List<RecurringDepositEducationalItem>,
    private val coroutineScope: CoroutineScope,
    private val onTutorialEnd: () -> Unit,
    private val onSkipClick: () -> Unit,
    private val onAnalyticsEvent: (AnalyticsEvent) -> Unit,
) : @Composable (v0_2) -> Unit {

    @Composable
    override fun invoke(paddingValues: v0_2) {
        // Forwards all five values fixed at construction, so a change in items or callbacks needs
        // a new instance to reach RecurringDepositContent.
        RecurringDepositContent(
            items = items,
            coroutineScope = coroutineScope,
            onTutorialEnd = onTutorialEnd,
            onSkipClick = onSkipClick,
            onAnalyticsEvent = onAnalyticsEvent,
        )
    }
}

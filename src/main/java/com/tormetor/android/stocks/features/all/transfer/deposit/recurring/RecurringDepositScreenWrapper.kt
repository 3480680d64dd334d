package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import app.analytics.events.AnalyticsEvent
import androidx.compose.runtime.Composable

/**
 * Recomposition entry of [RecurringDepositScreen].
 *
 * Passes its parameters on to [RecurringDepositScreen].
 *
 * @property onBackClick callback.
 * @property onSkipClick callback.
 * @property recurringDepositEducationalItems data.
 * @property onTutorialEnd callback.
 * @property onAnalyticsEvent callback.
 * */
internal class RecurringDepositScreenWrapper(
    private val onBackClick: () -> Unit,
    private val onSkipClick: () -> Unit,
    private val recurringDepositEducationalItems: List<RecurringDepositEducationalItem>,
    private val onTutorialEnd: () -> Unit,
    private val onAnalyticsEvent: (AnalyticsEvent) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Passes all five values by name, so reordering the constructor parameters cannot mismatch
        // them; each is fixed at construction.
        RecurringDepositScreen(
            onBackClick = onBackClick,
            onSkipClick = onSkipClick,
            recurringDepositEducationalItems = recurringDepositEducationalItems,
            onTutorialEnd = onTutorialEnd,
            onAnalyticsEvent = onAnalyticsEvent,
        )
    }
}

package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Recomposition entry of [RecurringDepositFooter].
 *
 * Passes its parameters on to [RecurringDepositFooter].
 *
 * @property modifier Compose universal modifier.
 * @property currentEducationalItem data.
 * @property onSkipClick action.
 * */
internal class RecurringDepositFooterContent(
    private val modifier: Modifier,
    private val currentEducationalItem: RecurringDepositEducationalItem,
    private val onSkipClick: () -> Unit,
) : @Composable () -> Unit {
    /**
     * The modifier, item and callback are fixed at construction; showing another item needs a new
     * instance.
     */
    @Composable
    override fun invoke() {
        RecurringDepositFooter(
            modifier = modifier,
            currentEducationalItem = currentEducationalItem,
            onSkipClick = onSkipClick
        )
    }
}

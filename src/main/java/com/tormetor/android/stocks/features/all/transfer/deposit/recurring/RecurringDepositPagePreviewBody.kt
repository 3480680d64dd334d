package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

/**
 * Preview body of the recurring deposit screen.
 *
 * Renders [RecurringDepositScreen] with the given items inside the app theme.
 *
 * @property recurringDepositEducationalItems data.
 * */
internal class RecurringDepositPagePreviewBody(
    private val recurringDepositEducationalItems: List<RecurringDepositEducationalItem>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // BuxTheme wraps the screen so it renders with the app theme; only the items are passed to
        // it.
        BuxTheme {
            RecurringDepositScreen(
                recurringDepositEducationalItems = recurringDepositEducationalItems,
            )
        }
    }
}

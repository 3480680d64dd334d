package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon

/**
 * Back button of [RecurringDepositScreen].
 *
 * Shows the back arrow icon and calls the back callback on click.
 *
 * @property onBackClick callback.
 * */
internal class RecurringDepositScreenBackButton(
    private val onBackClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each click calls onBackClick; the icon is always the back arrow drawable.
        TopAppBarIcon(
            icon = R.drawable.ic_back_arrow,
            onActionClick = onBackClick,
        )
    }
}

/*
 * Shows the cash balance as a clickable header row, with a subtitle formatted from the interest
 * rate and the cash balance.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.portfolio.model.Interest

internal class CashItem(
    private val interest: Interest,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val headerTitle = stringResource(R.string.portfolio_cash_balance_header_title)
        // The rate fills the first format argument and the cash balance the second, so the string
        // resource's placeholders must follow that order.
        val headerSubtitle = stringResource(
            R.string.portfolio_cash_balance_header_subtitle,
            interest.rate,
            interest.cashBalance,
        )
        // The whole header row is clickable and reports taps through onClick; HoldingsLambda2
        // fills the end slot.
        headerSection(
            modifier = Modifier.clickable(
                onClick = onClick
            ),
            text = headerTitle,
            subtitle = headerSubtitle,
            end = HoldingsLambda2,
        )
    }
}

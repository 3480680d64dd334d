/*
 * Renders the collapsed toolbar with the same available_cash_title string as the expanded header
 * in AvailableCashScreenLambda1; unlike the row lambdas, it takes no item scope.
 */
package com.tormetor.android.stocks.features.all.search.availablecash.ui

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.appbar.CollapsedToolbar
import androidx.compose.ui.res.stringResource

object AvailableCashScreenLambda2 {
    @Composable
    operator fun invoke() {
        CollapsedToolbar(stringResource(R.string.available_cash_title))
    }
}

/*
 * Renders AccountDetailsContent with fixed sample data: the subtitle "€504,62",
 * accountDetailsItems as entries, and unpaidFeesWarning turned on.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.runtime.Composable

internal object AccountDetailsScreenLambda7 {

    @Composable
    operator fun invoke() {
        AccountDetailsContent(
            state = AccountDetailsState(
                subtitle = "€504,62",
                unpaidFeesWarning = true,
                entries = accountDetailsItems
            )
        )
    }
}

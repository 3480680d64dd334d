/*
 * Renders AccountDetailsContent with the same fixed subtitle and accountDetailsItems entries, but
 * with isBlocked set to true.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.runtime.Composable

internal object AccountDetailsScreenLambda8 {

    @Composable
    operator fun invoke() {
        AccountDetailsContent(
            state = AccountDetailsState(
                subtitle = "€504,62",
                isBlocked = true,
                entries = accountDetailsItems
            )
        )
    }
}

package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.runtime.Composable

internal object AccountDetailsScreenLambda6 {

    @Composable
    operator fun invoke() {
        // Baseline: only subtitle and items set; other fields keep defaults.
        AccountDetailsContent(
            state = AccountDetailsState(
                subtitle = "€504,62",
                entries = accountDetailsItems
            )
        )
    }
}

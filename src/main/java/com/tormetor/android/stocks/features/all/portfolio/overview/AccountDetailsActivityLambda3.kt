/*
 * Wraps the activity content in BuxTheme, taking the inner composable from
 * AccountDetailsActivityComposables.accountDetailsActivityLambda2.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

internal object AccountDetailsActivityLambda3 {

    @Composable
    operator fun invoke() {
        BuxTheme(
            content = AccountDetailsActivityComposables.accountDetailsActivityLambda2
        )
    }
}

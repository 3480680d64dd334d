/*
 * Renders the fixed sample account card from AccountCardLambda1 inside BuxTheme, so theme values
 * apply to it.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

internal class AccountCardPreviewLambda {
    @Composable
    operator fun invoke() {
        BuxTheme {
            AccountCardLambda1()
        }
    }
}

/*
 * Builds the bottom sheet navigator layer of the account details screen, passing the composable
 * from AccountDetailsActivityComposables.accountDetailsActivityLambda1 as its content.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.material.MaterialTheme
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import com.tormetor.android.stocks.ui.theme.Spacing
import com.tormetor.android.stocks.ui.theme.getDisabledContentColor
import androidx.compose.runtime.Composable

internal object AccountDetailsActivityLambda2 {

    @Composable
    operator fun invoke() {
        BottomSheetNavigator(
            scrimColor = MaterialTheme.colors.getDisabledContentColor(),
            // Sheet shape built from the medium spacing on both top corners
            sheetShape = g0.g_2.b(Spacing.mediumSpacing, Spacing.mediumSpacing),
            content = AccountDetailsActivityComposables.accountDetailsActivityLambda1
        )
    }
}

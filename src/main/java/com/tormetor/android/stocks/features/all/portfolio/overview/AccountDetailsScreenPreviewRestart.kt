/*
 * Composable that draws AccountDetailsScreen inside the imported theme with a fixed state and
 * empty handlers for every callback.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

internal class AccountDetailsScreenPreviewRestart {
    @Composable
    operator fun invoke() = BuxTheme {
        // Only isLoading (false) and isFirstTime (true) are given, so every other
        // AccountDetailsState field keeps its default value.
        AccountDetailsScreen(
            state = AccountDetailsState(
                isLoading = false,
                isFirstTime = true
            ),
            onNavigateBack = {},
            navigateToDeposit = {},
            navigateToWithdrawal = {},
            onChatWithSupport = {},
            onReadMoreClick = {},
            onGlossaryClick = {},
            onFirstTimeEducationWebsiteClick = {},
            onTriggerEducationFti = { _, _ -> },
            onShowEducationFti = {},
        )
    }
}

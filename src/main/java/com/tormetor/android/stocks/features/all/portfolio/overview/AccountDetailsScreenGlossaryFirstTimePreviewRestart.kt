/*
 * Composable that shows AccountDetailsScreen inside the imported theme, with a fixed non-loading
 * state and handlers that do nothing, so the screen can be drawn without real data or navigation.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

internal class AccountDetailsScreenGlossaryFirstTimePreviewRestart {
    @Composable
    operator fun invoke() = BuxTheme {
        // This state turns showFtiEducationBlock on and turns showFtiRestartBlock and isFirstTime
        // off, and the two-argument onTriggerEducationFti ignores both values.
        AccountDetailsScreen(
            state = AccountDetailsState(
                isLoading = false,
                showFtiEducationBlock = true,
                showFtiRestartBlock = false,
                isFirstTime = false,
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

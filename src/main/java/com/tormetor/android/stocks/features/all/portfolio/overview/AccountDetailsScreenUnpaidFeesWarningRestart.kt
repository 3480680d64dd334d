/*
 * Composable that draws AccountDetailsScreen inside the imported theme with a fixed state and
 * empty handlers, showing the unpaid-fees case.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

internal class AccountDetailsScreenUnpaidFeesWarningRestart {
    @Composable
    operator fun invoke() = BuxTheme {
        // showUnpaidFeesWarning is on while showFtiEducationBlock and isFirstTime are off, and
        // fields not named here keep their defaults.
        AccountDetailsScreen(
            state = AccountDetailsState(
                isLoading = false,
                showUnpaidFeesWarning = true,
                showFtiEducationBlock = false,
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

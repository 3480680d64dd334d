/*
 * Preview content that shows SocialLoginScreen in BuxTheme with the email confirmation visible and
 * both loading flags off. Back clicks do nothing, and the arguments it omits take their defaults.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

class SocialLoginScreenConfirmationPreviewContent {
    @ExperimentalAnimationApi
    @Composable
    operator fun invoke() = BuxTheme {
        SocialLoginScreen(
            onBackClick = {},
            showEmailConfirmation = true,
            loading = false,
            socialLoading = false,
        )
    }
}

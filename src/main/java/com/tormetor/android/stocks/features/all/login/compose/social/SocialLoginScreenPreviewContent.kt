/*
 * Preview content that shows SocialLoginScreen in BuxTheme with the email confirmation hidden and
 * nothing loading. Back clicks do nothing, and the arguments it omits take their defaults.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

class SocialLoginScreenPreviewContent {
    @ExperimentalAnimationApi
    @Composable
    operator fun invoke() = BuxTheme {
        SocialLoginScreen(
            onBackClick = {},
            showEmailConfirmation = false,
            loading = false,
            socialLoading = false,
        )
    }
}

/*
 * Holds every callback and flag of the social login screen and renders SocialLoginScreen with them
 * on invoke, with no view model involved. No text or validity state is passed in, so any such
 * state belongs to SocialLoginScreen. The two loading flags are passed separately, so the email
 * and social loading states can differ.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable

class SocialLoginScreenSocialLoginContent(
    private val onBackClick: () -> Unit,
    private val onEmailLoginClick: (String) -> Unit,
    private val onSupportOpenClick: () -> Unit,
    private val onGoogleLogin: () -> Unit,
    private val onOpenEmail: () -> Unit,
    private val showEmailConfirmation: Boolean,
    private val loading: Boolean,
    private val socialLoading: Boolean
) {
    @ExperimentalAnimationApi
    @Composable
    operator fun invoke() {
        SocialLoginScreen(
            onBackClick = onBackClick,
            onEmailLoginClick = onEmailLoginClick,
            onSupportOpenClick = onSupportOpenClick,
            onGoogleLogin = onGoogleLogin,
            onOpenEmail = onOpenEmail,
            showEmailConfirmation = showEmailConfirmation,
            loading = loading,
            socialLoading = socialLoading,
        )
    }
}

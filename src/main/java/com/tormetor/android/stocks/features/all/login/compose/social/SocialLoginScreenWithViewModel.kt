/*
 * Renders the view-model-driven form of SocialLoginScreen. Only the back click is supplied
 * separately from the view model.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable

class SocialLoginScreenWithViewModel(
    private val onBackClick: () -> Unit,
    private val viewModel: SocialLoginViewModel
) {
    @ExperimentalAnimationApi
    @Composable
    operator fun invoke() {
        SocialLoginScreen(onBackClick = onBackClick, viewModel = viewModel)
    }
}

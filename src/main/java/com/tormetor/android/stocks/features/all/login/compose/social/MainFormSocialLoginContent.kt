/*
 * Renders the social sign-in block inside an AnimatedVisibility scope: a centred description text
 * above a full-width Google button. The loading flag and click callback are constructor vals. A
 * different button state therefore needs a new instance built with a different flag.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.button.ButtonState
import com.tormetor.android.stocks.ui.button.socialButton
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.boldTextStyle

@ExperimentalAnimationApi
class MainFormSocialLoginContent(
    private val socialLoading: Boolean,
    private val onGoogleLogin: () -> Unit
) {
    @ExperimentalAnimationApi
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Children are centred horizontally and separated by the small spacing from Dimens.
        Column(
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Text(
                text = stringResource(id = R.string.onboarding_login_social_description),
                textAlign = TextAlign.Center,
                style = boldTextStyle(16, 0, 0L, 6),
            )

            // Full width, so the button spans the column whatever the length of its text.
            socialButton(
                modifier = Modifier.fillMaxWidth(),
                state = if (socialLoading) {
                    ButtonState.PROGRESS
                } else {
                    ButtonState.IDLE
                },
                buttonIcon = R.drawable.ic_google,
                buttonText = stringResource(id = R.string.onboarding_login_social_google_cta),
                onClick = onGoogleLogin,
            )
        }
    }
}

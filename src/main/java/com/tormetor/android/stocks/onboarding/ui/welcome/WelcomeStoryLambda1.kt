/*
 * Renders WelcomeStoryBottomColumn with a fixed plain "Create Account" label, leaving any other
 * parameters at their defaults.
 */
package com.tormetor.android.stocks.onboarding.ui.welcome

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.BoxedString

internal object WelcomeStoryLambda1 {

    @Composable
    operator fun invoke(): Unit = WelcomeStoryBottomColumn(
        text = BoxedString.Plain("Create Account")
    )
}

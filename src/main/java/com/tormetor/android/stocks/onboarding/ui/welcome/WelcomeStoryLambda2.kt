/*
 * Renders WelcomeStoryBottomColumn with the same fixed "Create Account" label as
 * WelcomeStoryLambda1, but passes showLogin = false.
 */
package com.tormetor.android.stocks.onboarding.ui.welcome

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.BoxedString

internal object WelcomeStoryLambda2 {

    @Composable
    operator fun invoke(): Unit = WelcomeStoryBottomColumn(
        text = BoxedString.Plain("Create Account"),
        showLogin = false
    )
}

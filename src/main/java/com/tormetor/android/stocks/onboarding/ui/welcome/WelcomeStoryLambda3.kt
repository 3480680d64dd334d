/*
 * Renders WelcomeStoryAppBar with fixed positional arguments: 0, 4, two no-op lambdas and 0.
 */
package com.tormetor.android.stocks.onboarding.ui.welcome

import androidx.compose.runtime.Composable

internal object WelcomeStoryLambda3 {

    @Composable
    operator fun invoke(): Unit = WelcomeStoryAppBar(0, 4, {}, {}, 0)
}

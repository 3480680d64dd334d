/*
 * Renders StoryPageAnimation as visible, using one fixed page with a plain title, a raw animation
 * resource and no string replacements.
 */
package com.tormetor.android.stocks.onboarding.ui.welcome

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.R

internal object WelcomeStoryLambda5 {

    /**
     * stringReplacements is an empty list, so no text substitutions are supplied with the
     * animation.
     */
    @Composable
    operator fun invoke(): Unit = StoryPageAnimation(
        isVisible = true,
        page = WelcomeStoryPageAnimation(
            title = BoxedString.Plain("Easy access to Stocks, ETF’s and Crypto."),
            rawAnimation = R.raw.onboarding_welcome_story_page_1,
            stringReplacements = listOf()
        )
    )
}

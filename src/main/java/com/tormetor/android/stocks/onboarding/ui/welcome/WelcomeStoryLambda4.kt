/*
 * Renders StoryPageIllustration as visible, using one fixed welcome page built from a plain-text
 * title, a plain-text description and a drawable resource wrapped in FallbackBitmap.
 */
package com.tormetor.android.stocks.onboarding.ui.welcome

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.R
import image.FallbackBitmap

internal object WelcomeStoryLambda4 {

    /**
     * Nothing here reads state or input, so every value passed down is a literal or a resource id.
     */
    @Composable
    operator fun invoke(): Unit = StoryPageIllustration(
        isVisible = true,
        page = WelcomeStoryPageIllustration(
            title = BoxedString.Plain("All you need for your investment journey..."),
            description = BoxedString.Plain("Get started today and receive a free share like Apple, Coca Cola or Tesla."),
            illustration = FallbackBitmap(resourceId = R.drawable.onboarding_welcome_page_1_illustration)
        )
    )
}

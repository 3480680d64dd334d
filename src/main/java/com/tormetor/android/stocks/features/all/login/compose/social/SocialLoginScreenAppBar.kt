/*
 * Renders an empty app bar with the back-arrow icon and passes back presses to the callback given
 * at construction.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.appbar.EmptyAppBar

class SocialLoginScreenAppBar(private val onBackClick: () -> Unit) {

    @Composable
    operator fun invoke() {
        EmptyAppBar(onBackClick = onBackClick, icon = R.drawable.ic_back_arrow)
    }
}

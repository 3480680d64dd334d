package com.tormetor.android.stocks.ui.theme

import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

internal class BuxThemeContent(
    private val darkTheme: Boolean,
    private val content: @Composable () -> Unit
) {
    @Composable operator fun invoke() {
        val systemUiColor: SystemUiController = rememberSystemUiController()

        // SideEffect runs after every successful composition, so a change of darkTheme re-applies
        // the bar colour. Dark icons are used only in the light theme.
        SideEffect {
            systemUiColor.setSystemBarsColor(
                color = Color.f,
                darkIcons = !darkTheme
            )
        }

        // The ripple theme and content colour apply to everything composed in content.
        CompositionLocalProvider(
            LocalRippleTheme provides BuxRippleTheme.instance,
            LocalContentColor provides contentColor(MaterialTheme.colors),
            content = content
        )
    }
}

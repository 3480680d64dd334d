/*
 * Wraps themed content: after each composition it makes the system bars transparent, then provides
 * a ripple configuration and content colour taken from whatever MaterialTheme colours enclose the
 * call.
 */
package com.tormetor.android.stocks.ui.theme

import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Holds the flag and content so that the invoke operator can be called like a composable function;
 * both are fixed at construction.
 */
internal class BuxThemeContent(
    private val darkTheme: Boolean,
    private val content: @Composable () -> Unit
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable operator fun invoke() {
        val systemUiColor: SystemUiController = rememberSystemUiController()

        // SideEffect runs after each successful composition, so the bar settings follow darkTheme;
        // dark icons are used only when the theme is light.
        SideEffect {
            systemUiColor.setSystemBarsColor(
                color = Color.Transparent,
                darkIcons = !darkTheme
            )
        }

        CompositionLocalProvider(
            // Ripples in the background colour at half strength, shown only while pressed.
            LocalRippleConfiguration provides RippleConfiguration(MaterialTheme.colors.background.copy(alpha = 0.5f), RippleAlpha(0f, 0f, 0f, 0.5f)),
            LocalContentColor provides MaterialTheme.colors.getContentColor(),
            content = content
        )
    }
}

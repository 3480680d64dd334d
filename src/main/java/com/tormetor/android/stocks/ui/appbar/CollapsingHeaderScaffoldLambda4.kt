/*
 * Supplies composable content with an AnimatedVisibilityScope receiver that only draws a Divider.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

internal object CollapsingHeaderScaffoldLambda4 {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Divider()
    }
}

/*
 * Draws a 2 dp bar in the theme's primary colour and animates its alpha, starting again at full
 * opacity whenever the watched price changes.
 */
package com.tormetor.android.stocks.ui.text

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

/** A blinking text cursor; each change of [price] restarts the blink from visible. */
@Composable
fun Cursor(price: String, modifier: Modifier = Modifier) {
    // The alpha is remembered across recompositions, and only the effect below changes it.
    val alpha = remember { Animatable(1f) }
    // Because the effect is keyed on price, a new price cancels the running animation and starts a
    // new one.
    LaunchedEffect(price) {
        // Snapping to 1 first makes the cursor visible right after each keystroke.
        alpha.snapTo(1f)
        alpha.animateCursorAlpha()
    }
    Box(modifier.width(2.dp).alpha(alpha.value).background(MaterialTheme.colors.primary))
}

/*
 * Wraps a Modifier with an animated alpha driven by two flags, inputting and hasFocus. Calling the
 * instance inside composition returns the given modifier with the alpha layer appended.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

private class InputModeComposed(
    private val inputting: Boolean,
    private val hasFocus: Boolean
) {

    @Composable
    operator fun invoke(composed: Modifier): Modifier {
        // Dimmed while inputting without focus, fully visible otherwise
        val compositionAlpha by animateFloatAsState(
            targetValue = if (inputting && !(inputting && hasFocus)) {
                0.2f
            } else {
                1.0f
            }
        )

        // The alpha is appended after the incoming modifier, so it applies on top of whatever the
        // caller already chained.
        return composed.then(Modifier.alpha(compositionAlpha))
    }
}

/*
 * Supplies toggle-switch colors through Compose's CheckboxColors contract, so a checkbox-style
 * control can render as a switch. Each method picks a target color from enabled and
 * ToggleableState, then returns a State that Compose reads while drawing.
 */
package ui.toggle.colors

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.material.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState

@Immutable
@Suppress("LongParameterList")
class ToggleSwitchColors(
    val checkedThumbColor: Color,
    val uncheckedThumbColor: Color,
    val checkedTrackColor: Color,
    val uncheckedTrackColor: Color,
    val checkedDisabledThumbColor: Color,
    val uncheckedDisabledThumbColor: Color,
    val indeterminateDisabledThumbColor: Color,
    val checkedTrackEnabledColor: Color,
    val uncheckedTrackEnabledColor: Color,
    val checkedTrackDisabledColor: Color,
    val indeterminateTrackDisabledColor: Color
) : CheckboxColors {

    @Composable
    override fun boxColor(enabled: Boolean, state: ToggleableState): State<Color> {
        // While enabled, Indeterminate is colored the same as On; only Off uses the unchecked
        // track color.
        val target = if (enabled) {
            when (state) {
                ToggleableState.On, ToggleableState.Indeterminate -> checkedTrackColor
                ToggleableState.Off -> uncheckedTrackColor
            }
        } else {
            // While disabled, each of the three states gets its own color, taken from the disabled
            // thumb colors.
            when (state) {
                ToggleableState.On -> checkedDisabledThumbColor
                ToggleableState.Indeterminate -> indeterminateDisabledThumbColor
                ToggleableState.Off -> uncheckedDisabledThumbColor
            }
        }

        // Turning Off animates over 100 ms, while On and Indeterminate take 50 ms.
        val animSpec = tween<Color>(durationMillis = if (state == ToggleableState.Off) 100 else 50)
        // A disabled control jumps straight to its color without animating, while an enabled one
        // animates with animSpec.
        return if (enabled) animateColorAsState(target, animSpec) else rememberUpdatedState(target)
    }

    @Composable
    override fun checkmarkColor(state: ToggleableState): State<Color> {
        // This method has no enabled parameter, so the thumb color depends only on state and is
        // animated in every case.
        val target = if (state == ToggleableState.Off) uncheckedThumbColor else checkedThumbColor
        val animSpec = tween<Color>(durationMillis = if (state == ToggleableState.Off) 100 else 50)
        return animateColorAsState(target, animSpec)
    }

    @Composable
    override fun borderColor(enabled: Boolean, state: ToggleableState): State<Color> {
        val target = if (enabled) {
            when (state) {
                ToggleableState.On, ToggleableState.Indeterminate -> checkedTrackEnabledColor
                ToggleableState.Off -> uncheckedTrackEnabledColor
            }
        } else {
            when (state) {
                // While disabled, On and Off share one border color, and only Indeterminate gets
                // its own.
                ToggleableState.On, ToggleableState.Off -> checkedTrackDisabledColor
                ToggleableState.Indeterminate -> indeterminateTrackDisabledColor
            }
        }

        val animSpec = tween<Color>(durationMillis = if (state == ToggleableState.Off) 100 else 50)
        return if (enabled) animateColorAsState(target, animSpec) else rememberUpdatedState(target)
    }
}

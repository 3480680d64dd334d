/*
 * Captures every PrimaryButton argument, including the enabled flag and buttonState, and passes
 * them to PrimaryButton each time it is invoked as a composable.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PrimaryButtonPrimaryButton2(
    private val modifier: Modifier,
    private val text: String,
    private val colors: ButtonColors,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val buttonState: ButtonState,
    private val start: @Composable RowScope.() -> Unit,
    private val end: @Composable RowScope.() -> Unit,
    private val contentModifier: RowScope.() -> Modifier,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // contentModifier is a RowScope function such as PrimaryButtonPrimaryButton1 or
        // PrimaryButtonWide1, and the arguments are passed by position, so their order must match
        // PrimaryButton's parameter list.
        PrimaryButton(modifier, text, colors, onClick, enabled, buttonState, start, end, contentModifier)
    }
}

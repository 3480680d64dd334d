/*
 * Stores a wide primary button's arguments and forwards them to PrimaryButtonWide whenever it is
 * invoked as a composable.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PrimaryButtonWide2(
    private val modifier: Modifier,
    private val text: String,
    private val colors: ButtonColors,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val buttonState: ButtonState,
    private val start: @Composable RowScope.() -> Unit,
    private val end: @Composable RowScope.() -> Unit,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // Unlike PrimaryButtonPrimaryButton2, no content modifier is passed here; because the
        // arguments go by position, reordering PrimaryButtonWide's parameters would swap values of
        // the same type, such as start and end.
        PrimaryButtonWide(modifier, text, colors, onClick, enabled, buttonState, start, end)
    }
}

package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

/**
 * A button with loading state.
 *
 * @param modifier The modifier to be applied to the button.
 * @param text The text to be displayed on the button idle content.
 * @param onClick The callback to be invoked when the button is clicked in [ButtonState.IDLE] state.
 * @param colors The colors of the button.
 * @param enabled Whether the button is enabled.
 * @param border optional border of the button
 * @param buttonState The current state of the button.
 * @param start optional leading icon for the button
 * @param end optional trailing icon for the button
 * @param contentModifier The modifier to be applied to the button content.
 */
@Composable
fun SpinnerButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    enabled: Boolean = true,
    border: BorderStroke? = null,
    buttonState: ButtonState,
    start: (@Composable RowScope.() -> Unit)? = null,
    end: (@Composable RowScope.() -> Unit)? = null,
    contentModifier: RowScope.() -> Modifier = { Modifier },
) {
    // The border and colors come straight from the caller. Only the content inside changes with
    // buttonState, so the button's outer appearance is the same in every state.
    Button(
        modifier = modifier,
        enabled = enabled,
        onClick = {
            if (buttonState == ButtonState.IDLE) {
                // Taps outside IDLE are dropped here instead of by disabling the button, so a
                // PROGRESS button keeps its enabled colors while ignoring taps.
                onClick()
            }
        },
        colors = colors,
        border = border,
    ) {
        when (buttonState) {
            ButtonState.IDLE -> {
                // contentModifier is built inside the button's RowScope for each state, so it
                // shapes the idle row and the spinner alike.
                BasicButtonIdleContent(
                    text = text,
                    modifier = this.contentModifier(),
                    start = start,
                    end = end,
                )
            }

            ButtonState.PROGRESS -> {
                // The spinner uses the button's content color for the current enabled flag, so it
                // matches what the label colour would be.
                BasicButtonProgressContent(
                    modifier = this.contentModifier(),
                    color = colors.contentColor(enabled = enabled).value,
                )
            }

            else -> {
                // Nothing is shown in the other states.
            }
        }
    }
}

@Composable
private fun BasicButtonIdleContent(
    text: String,
    modifier: Modifier,
    start: (@Composable RowScope.() -> Unit)?,
    end: (@Composable RowScope.() -> Unit)?,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        if (start != null) {
            start()
        }
        // The label is kept to one line and cut with an ellipsis, so a long text never wraps and
        // start and end stay beside it.
        Text(
            text = text,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (end != null) {
            end()
        }
    }
}

@Composable
private fun BasicButtonProgressContent(modifier: Modifier, color: Color) {
    CircularProgressIndicator(
        modifier = modifier,
        color = color,
    )
}

/*
 * Draws a four-row keypad whose rows are pushed to the top and bottom of the full available
 * height, with three keys spaced evenly across each row. Digit keys and the separator key report
 * their own text through onKeyClick, so a caller gets "7" or "," in the same way. The backspace
 * key calls onBackspaceClick instead, so deletion is told apart by which callback fires, not by a
 * key string.
 */
package com.tormetor.android.stocks.ui.numberpad

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.R

/**
 * The separator string is shown as a key label and sent unchanged to onKeyClick, so passing ","
 * makes that key report ",".
 */
@Composable
internal fun NumberPadContent(
    modifier: Modifier,
    onKeyClick: (String) -> Unit,
    separator: String,
    onBackspaceClick: () -> Unit,
) = Column(
    modifier = modifier.fillMaxHeight(),
    verticalArrangement = Arrangement.SpaceBetween,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        NumberPadTextKey(text = "1", onKeyClick = onKeyClick)
        NumberPadTextKey(text = "2", onKeyClick = onKeyClick)
        NumberPadTextKey(text = "3", onKeyClick = onKeyClick)
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        NumberPadTextKey(text = "4", onKeyClick = onKeyClick)
        NumberPadTextKey(text = "5", onKeyClick = onKeyClick)
        NumberPadTextKey(text = "6", onKeyClick = onKeyClick)
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        NumberPadTextKey(text = "7", onKeyClick = onKeyClick)
        NumberPadTextKey(text = "8", onKeyClick = onKeyClick)
        NumberPadTextKey(text = "9", onKeyClick = onKeyClick)
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // The bottom row runs separator, zero, backspace, so the separator sits in the lower-left
        // cell.
        NumberPadTextKey(text = separator, onKeyClick = onKeyClick)
        NumberPadTextKey(text = "0", onKeyClick = onKeyClick)
        NumberPadKey(
            onClick = onBackspaceClick,
            modifier = Modifier.testTag("NumberPad-delete"),
        ) {
            // A null contentDescription gives the icon no spoken label, and Color.Unspecified
            // draws the drawable in its own colours.
            Icon(
                modifier = Modifier.size(width = 24.dp, height = 18.dp),
                painter = painterResource(R.drawable.ic_backspace),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
    }
}

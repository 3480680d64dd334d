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
 * Lays out a four-row keypad that fills the given height, spreading the rows with SpaceBetween.
 * Digit keys and the separator key report their label through onKeyClick. Backspace uses its own
 * callback.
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
    // Each row spreads its three keys evenly across the full width.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        NumberPadTextKey(key = "1", onClick = onKeyClick)
        NumberPadTextKey(key = "2", onClick = onKeyClick)
        NumberPadTextKey(key = "3", onClick = onKeyClick)
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        NumberPadTextKey(key = "4", onClick = onKeyClick)
        NumberPadTextKey(key = "5", onClick = onKeyClick)
        NumberPadTextKey(key = "6", onClick = onKeyClick)
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        NumberPadTextKey(key = "7", onClick = onKeyClick)
        NumberPadTextKey(key = "8", onClick = onKeyClick)
        NumberPadTextKey(key = "9", onClick = onKeyClick)
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // The separator is passed in as a string, so callers cannot tell it from a digit key
        // except by its value.
        NumberPadTextKey(key = separator, onClick = onKeyClick)
        NumberPadTextKey(key = "0", onClick = onKeyClick)
        // Tests find backspace by this tag, since its icon carries no text or content description.
        NumberPadKey(
            onClick = onBackspaceClick,
            modifier = Modifier.testTag("NumberPad-delete"),
        ) {
            // Color.Unspecified applies no tint, so the drawable keeps its own colours.
            Icon(
                modifier = Modifier.size(width = 24.dp, height = 18.dp),
                painter = painterResource(R.drawable.ic_backspace),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
    }
}

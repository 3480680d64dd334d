package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.material.ContentAlpha
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha

/**
 * Dims to disabled alpha only while inputting is on and editing is off; otherwise the modifier is
 * returned unchanged.
 */
fun Modifier.inputMode(editing: Boolean, inputting: Boolean): Modifier = composed {
    if (inputting && !editing) {
        alpha(ContentAlpha.disabled)
    } else {
        this
    }
}

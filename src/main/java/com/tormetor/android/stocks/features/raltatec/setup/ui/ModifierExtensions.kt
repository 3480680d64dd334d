package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.material.ContentAlpha
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha

/**
 * Dims to disabled alpha while an amount is being typed into another field; otherwise the modifier
 * is returned unchanged.
 */
fun Modifier.inputMode(inputting: Boolean, hasFocus: Boolean): Modifier = composed {
    if (inputting && !hasFocus) {
        alpha(ContentAlpha.disabled)
    } else {
        this
    }
}

/*
 * Holds a composable that shows ErrorEditTextPreview with the text "test" and other arguments at
 * their defaults.
 */
package com.tormetor.android.stocks.ui.text.edittext

import androidx.compose.runtime.Composable

internal object ErrorEditTextLambda2 {

    val content: @Composable () -> Unit = {
        ErrorEditTextPreview(text = "test")
    }
}

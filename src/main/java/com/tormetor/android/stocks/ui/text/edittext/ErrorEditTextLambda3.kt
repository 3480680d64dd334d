/*
 * Holds a composable that shows ErrorEditTextPreview with the text "test" and isError set to
 * false.
 */
package com.tormetor.android.stocks.ui.text.edittext

import androidx.compose.runtime.Composable

internal object ErrorEditTextLambda3 {

    val content: @Composable () -> Unit = {
        ErrorEditTextPreview(text = "test", isError = false)
    }
}

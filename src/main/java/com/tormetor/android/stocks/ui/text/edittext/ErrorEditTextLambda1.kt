/*
 * Holds a composable that shows ErrorEditTextPreview with its default arguments.
 */
package com.tormetor.android.stocks.ui.text.edittext

import androidx.compose.runtime.Composable

internal object ErrorEditTextLambda1 {

    val content: @Composable () -> Unit = {
        ErrorEditTextPreview()
    }
}

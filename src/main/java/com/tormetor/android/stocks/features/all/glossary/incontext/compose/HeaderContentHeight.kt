/*
 * Keeps one integer height state, starting at zero, that remember carries across recompositions.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
private fun HeaderContentHeight(): MutableState<Int> {
    return remember {
        mutableStateOf(0)
    }
}

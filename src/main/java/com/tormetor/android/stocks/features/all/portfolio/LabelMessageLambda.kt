/*
 * Holds a label and modifier for a later LabelMessage call; invoking it inside a composable draws
 * that message with them.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class LabelMessageLambda(
    private val label: String,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        LabelMessage(
            label = label,
            modifier = modifier
        )
    }
}

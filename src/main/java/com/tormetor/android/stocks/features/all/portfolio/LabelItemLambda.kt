/*
 * Stores a label, description and modifier, and draws LabelItem with exactly those values when
 * invoked inside a composable, so the call can be deferred.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class LabelItemLambda(
    private val label: String,
    private val description: String,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        LabelItem(
            label = label,
            description = description,
            modifier = modifier
        )
    }
}

/*
 * Composable function object that renders LimitOrderLabelValue with the label, value and modifier
 * fixed at construction.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class LimitOrderLabelValueContent(
    private val label: String,
    private val value: String,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LimitOrderLabelValue(label, value, modifier)
    }
}

/*
 * Binds a label, a value label and a modifier to SecuritySubItem ahead of time, giving a
 * no-argument composable that can fill a content slot.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class SecuritySubItemContent(
    private val label: String,
    private val valueLabel: String,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SecuritySubItem(
            label = label,
            valueLabel = valueLabel,
            modifier = modifier
        )
    }
}

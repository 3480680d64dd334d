/*
 * Supplies a MutableState with no percentage selected. Each call creates a separate state, so no
 * two callers share a selection.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SelectedPercentageProvider : () -> MutableState<AlertPercentage?> {
    override fun invoke(): MutableState<AlertPercentage?> = mutableStateOf(null)
}

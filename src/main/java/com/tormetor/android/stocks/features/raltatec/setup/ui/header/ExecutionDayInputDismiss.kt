/*
 * Closes the day menu by writing false into the shared expanded state, and repeated calls change
 * nothing.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.runtime.MutableState

internal class ExecutionDayInputDismiss(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}

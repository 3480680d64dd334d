/*
 * Flips the shared expanded flag, so taps alternate between closed to open and open to closed.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.runtime.MutableState

internal class ExecutionDayInputToggle(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = expanded.value.not()
    }
}

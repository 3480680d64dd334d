/*
 * Hides the too-close warning by setting the shared show flag to false, and calling it again does
 * nothing.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.runtime.MutableState

internal class ExecutionDayTooCloseDismiss(
    private val show: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        show.value = false
    }
}

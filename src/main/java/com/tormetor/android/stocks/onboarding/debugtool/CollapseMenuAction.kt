/*
 * Callable that closes a dropdown by setting its shared expanded state to false.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.MutableState

data class CollapseMenuAction(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}

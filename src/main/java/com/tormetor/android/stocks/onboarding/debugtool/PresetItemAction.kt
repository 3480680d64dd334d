/*
 * Callable for one preset menu entry: it passes its item string to updatePreset first, then sets
 * the shared expanded state to false.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.MutableState

data class PresetItemAction(
    private val updatePreset: (String) -> Unit,
    private val item: String,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        updatePreset(item)
        expanded.value = false
    }
}

/*
 * Adapts the header's toggle-all callback to a flag callback, ignoring the flag passed.
 */
package com.tormetor.android.stocks.features.all.debug

internal class ToggleListHeaderItemClick(
    private val onAllToggleCheck: () -> Unit
) : (FlagUiModel) -> Unit {

    override fun invoke(it: FlagUiModel) {
        onAllToggleCheck()
    }
}

package com.tormetor.android.stocks.features.all.debug

// Ignores the new checked state and reports the toggled item.
internal class ToggleItemCheckedChange(
    private val onToggleClicked: (FlagUiModel) -> Unit,
    private val item: FlagUiModel
) : (Boolean) -> Unit {

    /**
     * On and off changes both send the same item, so this acts as a toggle.
     */
    override fun invoke(checked: Boolean) {
        onToggleClicked(item)
    }
}

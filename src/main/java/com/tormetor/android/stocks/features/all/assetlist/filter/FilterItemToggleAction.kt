package com.tormetor.android.stocks.features.all.assetlist.filter

/**
 * Forwards the id of a toggled filter item.
 */
internal class FilterItemToggleAction(private val onItemToggle: (itemId: String) -> Unit) :
    (String) -> Unit {
    /**
     * The id is forwarded unchanged. One instance serves every item of a section.
     */
    override fun invoke(itemId: String) {
        onItemToggle(itemId)
    }
}

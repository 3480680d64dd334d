package com.tormetor.android.stocks.features.all.assetlist.filter

/**
 * Runs the item toggle whatever checked state is reported.
 */
internal class SectionItemToggleAction(private val onToggle: () -> Unit) : (Boolean) -> Unit {
    /**
     * Every report, true or false, triggers the same onToggle call.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") b: Boolean) {
        onToggle()
    }
}

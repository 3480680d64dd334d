/*
 * Discards the switch's new value and calls the entry's onToggle instead.
 */
package com.tormetor.android.stocks.features.all.settings.guide

class GuideToggleChanged(private val data: SettingsGuideToggleEntry) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        (data as ShowGuideToggle).onToggle()
    }
}

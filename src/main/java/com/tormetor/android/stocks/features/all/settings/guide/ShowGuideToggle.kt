/*
 * Describes the guide-visibility switch: its text resource ids, its checked value and its press
 * action.
 */
package com.tormetor.android.stocks.features.all.settings.guide

import com.tormetor.android.stocks.R

data class ShowGuideToggle(
    val title: Int = R.string.guide_settings_visible_title,
    val description: Int = R.string.guide_settings_visible_description,
    val toggle: Boolean,
    val onToggle: () -> Unit
) : SettingsGuideToggleEntry {
    /**
     * The title resource id, as text, serves as the identifier.
     */
    override val id: String
        get() = title.toString()
}

/*
 * Wraps the list of guide entries shown on the settings screen.
 */
package com.tormetor.android.stocks.features.all.settings.guide

data class Data(val items: List<SettingsGuideEntry>) : SettingsGuideBase()

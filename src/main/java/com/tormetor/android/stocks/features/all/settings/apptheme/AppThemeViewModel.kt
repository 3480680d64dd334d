/*
 * Keeps the theme picker's list as a state flow and handles picks. The list is built from the
 * stored night mode. A pick saves the new mode, reports an analytics event and rebuilds the list,
 * so the selection follows the preference.
 */
package com.tormetor.android.stocks.features.all.settings.apptheme

import android.os.Build
import androidx.lifecycle.ViewModel
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.ApplicationTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.theme.ThemePreferences
import app.onboarding3.toNightMode
import app.analytics.events.ThemeChangedEvent

internal class AppThemeViewModel(
    val preferences: ThemePreferences,
    val analyticsManager: AnalyticsManager
) : ViewModel() {
    /**
     * Built once at construction, so selection reflects preferences.getNightMode() at that moment and
     * is not rebuilt here later.
     */
    private val mutableThemeItems = MutableStateFlow(buildThemeItems())

    /**
     * Read-only view for the UI, so only this class writes the list.
     */
    val themeItems = mutableThemeItems.asStateFlow()

    /**
     * Each item is selected when the stored night mode equals its theme's mode. If the stored
     * value matches none of them, no item is selected.
     */
    private fun buildThemeItems() = listOf(
            AppThemeItem(
                appTheme = ApplicationTheme.Device,
                selected = preferences.getNightMode() == ApplicationTheme.Device.toNightMode(),
                subtitle = R.string.theme_picker_theme_dark_battery_saver_option.takeIf {
                    // The subtitle shows only below Android 10 (API 29). From Android 10 on, the
                    // device option gets a null subtitle.
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                }
            ),
            AppThemeItem(
                appTheme = ApplicationTheme.Light,
                selected = preferences.getNightMode() == ApplicationTheme.Light.toNightMode(),
                subtitle = R.string.theme_picker_theme_dark_always_on_option
            ),
            AppThemeItem(
                appTheme = ApplicationTheme.Dark,
                selected = preferences.getNightMode() == ApplicationTheme.Dark.toNightMode(),
                subtitle = R.string.theme_picker_theme_dark_always_on_option
            )
        )

    /** Saves the chosen theme, tracks it and marks it as the selected one. */
    fun onAppThemeClick(item: AppThemeItem) {
        // The mode is saved first because the rebuild below reads the preference again. Swapping
        // the order would mark the previous theme as selected.
        preferences.setNightMode(item.appTheme.toNightMode())
        analyticsManager.setScreenListener(ThemeChangedEvent(item.appTheme.name))
        mutableThemeItems.value = buildThemeItems()
    }
}

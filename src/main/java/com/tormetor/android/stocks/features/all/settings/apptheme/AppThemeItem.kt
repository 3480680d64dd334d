/*
 * One theme option for the picker: its theme, whether it is the chosen one, and an optional
 * subtitle string resource id.
 */
package com.tormetor.android.stocks.features.all.settings.apptheme

import com.tormetor.android.stocks.common.domain.ApplicationTheme

internal data class AppThemeItem(
    val appTheme: ApplicationTheme,
    val selected: Boolean,
    val subtitle: Int?
)

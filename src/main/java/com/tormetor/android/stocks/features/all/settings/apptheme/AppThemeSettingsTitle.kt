/*
 * Shows the theme settings title from string resources, in the app's regular text style with fixed
 * arguments.
 */
package com.tormetor.android.stocks.features.all.settings.apptheme

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.regularTextStyle

private object AppThemeSettingsTitle {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.settings_item_theme),
            style = regularTextStyle(14, 0, 0L, 6)
        )
    }
}

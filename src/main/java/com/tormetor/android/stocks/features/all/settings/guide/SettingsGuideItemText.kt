package com.tormetor.android.stocks.features.all.settings.guide

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import resources.localizedString

@Composable
internal fun SettingsGuideItemText() {
    // Text is the localized settings_item_guide string, styled by regularTextStyle with fixed arguments.
    Text(
        text = localizedString(R.string.settings_item_guide),
        style = regularTextStyle(16, 0, 0L, 6)
    )
}

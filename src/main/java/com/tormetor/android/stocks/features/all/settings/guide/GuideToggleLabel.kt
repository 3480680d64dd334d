/*
 * Shows a toggle's description string resource as 14-size regular text; the entry must be a
 * ShowGuideToggle or the cast throws.
 */
package com.tormetor.android.stocks.features.all.settings.guide

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.ui.theme.regularTextStyle

@Composable
internal fun GuideToggleLabel(data: SettingsGuideToggleEntry) {
    Text(
        text = stringResource(id = (data as ShowGuideToggle).descriptionRes),
        style = regularTextStyle(14, 0, 0L, 6)
    )
}

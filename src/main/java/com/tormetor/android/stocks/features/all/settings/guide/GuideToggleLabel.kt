package com.tormetor.android.stocks.features.all.settings.guide

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.google.android.gms.internal.mlkit_common.q_2

@Composable
internal fun GuideToggleLabel(data: SettingsGuideToggleEntry) {
    // The entry must be a ShowGuideToggle, or this cast throws ClassCastException.
    Text(
        text = stringResource(id = (data as ShowGuideToggle).descriptionRes),
        style = q_2.q(14, 0, 0L, 6)
    )
}

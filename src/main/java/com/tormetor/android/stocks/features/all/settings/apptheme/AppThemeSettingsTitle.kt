package com.tormetor.android.stocks.features.all.settings.apptheme

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.google.android.gms.internal.mlkit_common.q_2

private object AppThemeSettingsTitle {
    @Composable
    operator fun invoke() {
        // Renders the fixed theme title with constant style arguments.
        Text(
            text = stringResource(R.string.settings_item_theme),
            style = q_2.q(14, 0, 0L, 6)
        )
    }
}

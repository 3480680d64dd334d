/*
 * Top bar title. It resolves the settings_item_about string for the current configuration and
 * shows it in regularTextStyle(14), the same style the footer uses.
 */
package com.tormetor.android.stocks.features.all.settings.about

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.regularTextStyle

@Composable
internal fun AboutScreenTitleContent() {
    val resolvedString = stringResource(R.string.settings_item_about)
    Text(
        text = resolvedString,
        style = regularTextStyle(14)
    )
}

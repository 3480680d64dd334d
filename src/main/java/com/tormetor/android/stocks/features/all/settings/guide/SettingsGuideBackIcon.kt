/*
 * Draws the back-arrow top-bar icon and forwards each tap to the caller's onBackClick handler.
 */
package com.tormetor.android.stocks.features.all.settings.guide

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon

@Composable
internal fun SettingsGuideBackIcon(onBackClick: () -> Unit) {
    TopAppBarIcon(icon = R.drawable.ic_back_arrow, onClick = onBackClick)
}

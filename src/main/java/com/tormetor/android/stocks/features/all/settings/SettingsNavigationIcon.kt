/*
 * Shows an always-enabled back-arrow top bar icon that calls pop() on the given navigator on each
 * click.
 */
package com.tormetor.android.stocks.features.all.settings

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon

@Composable
fun SettingsNavigationIcon(navigator: Navigator) {
    TopAppBarIcon(
        iconId = R.drawable.ic_back_arrow,
        onIconClick = { navigator.pop() },
        enabled = true,
    )
}

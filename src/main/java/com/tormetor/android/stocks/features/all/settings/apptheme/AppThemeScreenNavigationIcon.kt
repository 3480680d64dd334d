/*
 * Draws the top app bar's back arrow. A tap pops the current screen off the navigator stack, which
 * returns to the screen beneath it.
 */
package com.tormetor.android.stocks.features.all.settings.apptheme

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon

private class AppThemeScreenNavigationIcon(
    private val navigator: Navigator
) {
    @Composable
    operator fun invoke() {
        TopAppBarIcon(
            iconId = R.drawable.ic_back_arrow,
            onClick = { navigator.pop() }
        )
    }
}

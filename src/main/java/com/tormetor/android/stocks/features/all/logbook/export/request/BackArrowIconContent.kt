/*
 * Shows the back-arrow icon in the top app bar and pops the current screen off the given navigator
 * when the icon is tapped.
 */
package com.tormetor.android.stocks.features.all.logbook.export.request

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon

@Composable
fun BackArrowIconContent(navigator: Navigator) {
    TopAppBarIcon(
        iconId = R.drawable.ic_back_arrow,
        onIconClick = { navigator.pop() }
    )
}

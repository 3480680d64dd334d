/*
 * Draws the alerts list's top bar back button as a TopAppBarIcon with the back-arrow drawable,
 * running onBackClick on tap.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon

@Composable
internal fun AlertsListBackIcon(onBackClick: () -> Unit) {
    TopAppBarIcon(
        onIconClick = onBackClick,
        iconId = R.drawable.ic_back_arrow
    )
}

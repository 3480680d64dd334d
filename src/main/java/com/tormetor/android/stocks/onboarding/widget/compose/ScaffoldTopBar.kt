/*
 * Draws the top bar as an EmptyAppBar, passing the back handler and the optional icon drawable
 * resource on unchanged.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.appbar.EmptyAppBar

@Composable
internal fun ScaffoldTopBar(
    onBackClick: () -> Unit,
    @DrawableRes topBarIcon: Int?
) {
    EmptyAppBar(
        onBackClick = onBackClick,
        topBarIcon = topBarIcon
    )
}

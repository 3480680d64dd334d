/*
 * Defines a composable RowScope lambda, visible across the module, that draws the ic_menu_share
 * drawable through endButtonIcon inside a row.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.button.endButtonIcon

internal val shareButtonIcon : @Composable RowScope.() -> Unit = {
    endButtonIcon(iconResId = R.drawable.ic_menu_share)
}

/*
 * Stores the four arguments for AccountActionItem so that calling this object as a composable
 * draws that item later.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class AccountActionItemContent(
    private val badgeCount: Int,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val showBadge: Boolean
) {
    @Composable
    operator fun invoke() {
        // showBadge is passed by name, while the other three arguments go by position.
        AccountActionItem(badgeCount, onClick, modifier, showBadge = showBadge)
    }
}

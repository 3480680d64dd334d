/*
 * Holds a title, subtitle, icon Painter, DepositItem and click handler, and on composable invoke
 * passes all five by name to DepositOptionItem.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.tormetor.android.stocks.common.domain.model.deposit.DepositItem

private class DepositOptionItemComposableLambda(
    private val title: String,
    private val onDepositItemClick: (DepositItem) -> Unit,
    private val depositItem: DepositItem,
    private val icon: Painter,
    private val subtitle: String,
) {
    /**
     * Returns whatever DepositOptionItem returns, and nothing here changes or checks the stored
     * values.
     */
    @Composable
    operator fun invoke() = DepositOptionItem(
        title = title,
        onDepositItemClick = onDepositItemClick,
        depositItem = depositItem,
        icon = icon,
        subtitle = subtitle,
    )
}

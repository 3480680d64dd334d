/*
 * Holds a Modifier, a PromotionalTile and a click callback, and on composable invoke renders
 * PromotionalItem with all three passed by name.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.deposit.PromotionalTile

private class PromotionalItemComposableLambda(
    private val modifier: Modifier,
    private val promotionalTile: PromotionalTile,
    private val onPromoItemClick: () -> Unit,
) {
    @Composable
    operator fun invoke() = PromotionalItem(
        modifier = modifier,
        promotionalTile = promotionalTile,
        onPromoItemClick = onPromoItemClick
    )
}

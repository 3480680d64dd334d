/*
 * Singleton composable that stacks two PromotionalItem tiles in a Column, RECURRING_DEPOSIT_PROMO
 * above MONEY_SAFETY_TILE, each tile built from its type alone. It is internal rather than
 * private, because a private top-level type is visible only inside its own file, and
 * PromotionalTilePreviewLambda calls it from another file.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.tormetor.android.stocks.common.domain.model.deposit.PromotionalTile
import com.tormetor.android.stocks.common.domain.model.deposit.PromotionalTileType

internal object PromotionalItemSingletonLambda {
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            PromotionalItem(
                promotionalTile = PromotionalTile(
                    type = PromotionalTileType.RECURRING_DEPOSIT_PROMO
                )
            )
            PromotionalItem(
                promotionalTile = PromotionalTile(
                    type = PromotionalTileType.MONEY_SAFETY_TILE
                )
            )
        }
    }
}

/*
 * Renders the inside of a promotional tile as one padded row made of an optional lock icon, the
 * description text for the tile's type and a trailing arrow icon. The tile's type alone decides
 * whether the icon appears and which string resource is shown.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.deposit.PromotionalTile
import com.tormetor.android.stocks.common.domain.model.deposit.PromotionalTileType
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle

private class PromotionalItemContentLambda(private val promotionalTile: PromotionalTile) {
    @Composable
    operator fun invoke() {
        // The gap between children uses the same Dimens value as the padding around the row.
        Row(
            modifier = Modifier.padding(Dimens.spacingMedium),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only MONEY_SAFETY_TILE gets the leading lock image, so rows for other types start
            // with the text.
            if (promotionalTile.type == PromotionalTileType.MONEY_SAFETY_TILE) {
                Image(painter = painterResource(R.drawable.ic_lock), contentDescription = null)
            }
            // Weight 1f lets the text take all the width left after the images, which pushes the
            // arrow to the row's end.
            Text(
                text = stringResource(promotionalTile.type.description),
                modifier = Modifier.weight(1f),
                style = regularTextStyle(14, 0, 0L, 6)
            )
            Image(painter = painterResource(R.drawable.ic_prop_arrow), contentDescription = null)
        }
    }
}

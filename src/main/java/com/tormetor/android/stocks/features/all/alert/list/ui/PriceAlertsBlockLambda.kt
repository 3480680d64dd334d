/*
 * Lays out a price alert row with a title above a subtitle, followed by a small spacer and an
 * arrow icon, held as a composable lambda for a no-argument slot. The row centres its children
 * vertically, so the icon lines up with the middle of the two-line text block.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getSurfaceColor

import androidx.compose.foundation.layout.Spacer
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import androidx.compose.ui.res.painterResource

internal val PriceAlertsBlockLambda: @Composable () -> Unit = @Composable {
    Row(
        modifier = Modifier.padding(all = Dimens.spacingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all the width left after the spacer and icon are
        // measured, so long strings wrap instead of pushing the icon off the row.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.watchlist_price_alert_view_title),
                modifier = Modifier.padding(bottom = Dimens.spacingMedium),
                style = boldTextStyle(16, 0, 0L, 6)
            )
            // The subtitle takes its colour from getSurfaceColor applied to the current
            // MaterialTheme colors, so it follows the active theme, while the title sets no
            // explicit colour.
            Text(
                text = stringResource(id = R.string.watchlist_price_alert_view_subtitle),
                color = getSurfaceColor(colors = MaterialTheme.colors),
                style = regularTextStyle(14, 0, 0L, 6)
            )
        }
        Spacer(Modifier.width(Dimens.spacingSmall))
        Icon(
            painter = painterResource(R.drawable.ic_prop_arrow),
            contentDescription = null
        )
    }
}

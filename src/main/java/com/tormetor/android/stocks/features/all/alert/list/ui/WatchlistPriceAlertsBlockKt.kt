/*
 * Draws one flat, bordered card with a single call-to-action text and passes taps on the card to
 * the caller's onClick.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.CornerRadius
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.cardBackground
import com.tormetor.android.stocks.ui.theme.cardBorder

@Composable
fun PriceAlertsCard(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The background fills the horizontal padding around the card, and clickable comes after that
    // padding, so only the card itself responds to taps, not its side margins.
    Card(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .padding(horizontal = Dimens.cardHorizontalPadding)
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(CornerRadius.medium),
        backgroundColor = MaterialTheme.colors.cardBackground,
        border = BorderStroke(1.dp, MaterialTheme.colors.cardBorder),
        elevation = 0.dp
    ) {
        // The test tag is on the text, not on the card, so tests that find it act on the text's
        // bounds inside the clickable card.
        Text(
            text = stringResource(id = R.string.watchlist_screen_block_alert_cta),
            modifier = Modifier.testTag("HOME_WATCHLIST_ALERTS_CARD")
        )
    }
}

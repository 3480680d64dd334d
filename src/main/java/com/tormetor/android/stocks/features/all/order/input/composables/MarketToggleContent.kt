/*
 * Draws the tooltip body for the market order toggle: a row with a new badge and a bold title,
 * then a description in auto-sized text below a small gap. The current overlay picks either the
 * crypto wording or the shares wording for both texts. Because the overlay is read from a Compose
 * State during composition, a change to it recomposes the column with the matching strings.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.order.input.model.OpenOverlay
import com.tormetor.android.stocks.ui.newbadge.NewBadge
import com.tormetor.android.stocks.ui.text.AutoSizeText
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import com.tormetor.android.stocks.ui.theme.regularTextStyle

@Composable
fun MarketToggleContent(
    showOverlay: State<OpenOverlay?>
) = Column(
    modifier = Modifier.padding(Dimens.spacingLarge),
    horizontalAlignment = Alignment.Start
) {
    // Reading value here subscribes this composition to the state, so the text follows later
    // overlay changes.
    val overlay = showOverlay.value
    // The comparison with true sends both a null overlay and a false isCrypto to the shares case,
    // which makes shares the default wording.
    val titleRes = if (overlay?.isCrypto == true) {
        R.string.market_order_tooltip_cash_or_crypto_title
    } else {
        R.string.market_order_tooltip_cash_or_shares_title
    }
    // Uses the same test as the title, so the title and the description always come from the same
    // wording pair.
    val descriptionRes = if (overlay?.isCrypto == true) {
        R.string.market_order_tooltip_cash_or_crypto_description
    } else {
        R.string.market_order_tooltip_cash_or_shares_description
    }

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        NewBadge(stringId = R.string.market_order_tooltip_new_label)
        Spacer(modifier = Modifier.width(Dimens.spacingSmall))
        Text(
            text = stringResource(id = titleRes),
            style = boldTextStyle(16, 0, 0L, 6)
        )
    }
    Spacer(modifier = Modifier.height(Dimens.spacingSmall))
    // The description is capped at two lines, with letter spacing set to zero.
    AutoSizeText(
        text = stringResource(id = descriptionRes),
        letterSpacing = 0.sp,
        maxLines = 2,
        style = regularTextStyle(14, 0, 0L, 6)
    )
}

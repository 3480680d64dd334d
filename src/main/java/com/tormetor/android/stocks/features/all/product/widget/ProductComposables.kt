/*
 * Compose building blocks for the product profile: an extended-hours risk banner, a position card,
 * small label and value texts, and a lazy-list section of pending orders. Each piece takes its
 * data and click callbacks from the caller and holds no state of its own. The banner appears only
 * during pre- or post-market sessions. In the position card, the header button and the card itself
 * forward to the same click callback.
 */
package com.tormetor.android.stocks.features.all.product.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import app.marketstate.MarketStateMapper
import com.tormetor.android.stocks.features.all.product.ProductPendingOrder
import com.tormetor.android.stocks.ui.theme.MaisonNeueFonts
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.security.profile.MarketState
import com.tormetor.android.stocks.features.all.product.PositionState
import com.tormetor.android.stocks.ui.text.AutoSizeText
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getDisabledColor
import com.tormetor.android.stocks.ui.theme.getIconColor
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import com.tormetor.android.stocks.ui.theme.getSurfaceColor

@Composable
fun ExtendedHoursRiskDisclaimer(
    market: MarketState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Any other market state renders nothing, so callers can place the banner unconditionally.
    if (market != MarketState.PRE_MARKET_OPENED && market != MarketState.POST_MARKET_OPENED) return

    val backgroundColor = MaterialTheme.colors.getIconColor()

    // The theme background is painted behind the rounded surface so its cut corners show the
    // screen colour, and the whole banner width is clickable.
    Surface(
        modifier = modifier.background(MaterialTheme.colors.background).fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        color = backgroundColor,
        elevation = 0.dp
    ) {
        ExtendedHoursRiskDisclaimerText(market)
    }
}

/** The market-state icon, the session's risk message with its name in bold, and an arrow. */
@Composable
private fun ExtendedHoursRiskDisclaimerText(market: MarketState) = Row(
    modifier = Modifier.padding(Dimens.spacingLarge),
    horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
    verticalAlignment = Alignment.CenterVertically,
) {
    // A zero resource id means the state has no icon, and the image is then skipped instead of
    // loading an invalid resource.
    MarketStateMapper.marketStateIcon(market).takeIf { it != 0 }?.let {
        Image(painterResource(it), null, Modifier.size(33.dp), contentScale = ContentScale.Crop)
    }
    val pre = market == MarketState.PRE_MARKET_OPENED
    val bold = stringResource(if (pre) R.string.product_profile_pre_market_risk_disclaimer_bold_name else R.string.product_profile_post_market_risk_disclaimer_bold_name)
    // The bold session name is passed as the message's format argument, so it appears inside the
    // text that the span below marks.
    val text = stringResource(if (pre) R.string.product_profile_pre_market_risk_disclaimer_message else R.string.product_profile_post_market_risk_disclaimer_message, bold)
    // The demi-bold span starts where the bold name first occurs in the formatted message and runs
    // for bold.length characters.
    val start = text.indexOf(bold)
    Text(
        AnnotatedString(text, listOf(AnnotatedString.Range(SpanStyle(fontFamily = MaisonNeueFonts.demiFontFamily), start, start + bold.length))),
        Modifier.weight(1f),
        style = TextStyle(fontSize = 14.sp),
        textAlign = TextAlign.Start,
    )
    // The trailing arrow has no content description, so accessibility services skip it.
    Icon(painterResource(R.drawable.ic_prop_arrow), null)
}

/**
 * The opt-in is needed for the Surface overload that takes onClick, which Material marks
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProductPosition(
    state: PositionState,
    onPositionClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {

        // The title's weight fills the spare width and pushes the details button to the row's end.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.product_profile_position_details_title),
                modifier = Modifier.weight(1f),
                style = TextStyle(fontSize = 20.sp)
            )
            Text(
                text = stringResource(id = R.string.product_profile_position_details_button),
                modifier = Modifier.clickable(onClick = onPositionClick),
                color = MaterialTheme.colors.primary,
                style = TextStyle(fontSize = 16.sp)
            )
        }
        Spacer(modifier = Modifier.height(Dimens.spacingSmall))
        // The card calls the same onPositionClick as the header button, so both trigger the same
        // action.
        Surface(
            onClick = onPositionClick,
            shape = RoundedCornerShape(20.dp),
            color = MaterialTheme.colors.getDisabledColor(),
            border = BorderStroke(1.dp, MaterialTheme.colors.getSecondaryTextColor()),
            elevation = 0.dp
        ) {
            ProductPositionContent(state)
        }
    }
}

/**
 * Secondary caption text kept to one line, with an ellipsis when it is too long.
 */
@Composable
fun Label(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colors.getSurfaceColor(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(fontSize = 12.sp)
    )
}

/**
 * A single-line value rendered through AutoSizeText at a 16 sp base size.
 */
@Composable
fun Value(value: String, modifier: Modifier = Modifier) {
    AutoSizeText(
        text = value,
        modifier = modifier,
        maxLines = 1,
        style = TextStyle(fontSize = 16.sp)
    )
}

/**
 * Adds one header item and then one item per pending order to the enclosing lazy list, applying
 * itemModifier to both kinds.
 */
fun LazyListScope.productOrders(
    value: List<ProductPendingOrder>,
    onOrderClick: (String) -> Unit,
    itemModifier: Modifier
) {
    item {
        ProductOrdersHeader(itemModifier)
    }
    // Order ids serve as item keys, so they must be unique within the list, since lazy lists
    // reject duplicate keys. Each row receives the whole list and its own index.
    itemsIndexed(value, key = { _, order -> order.id }) { index, _ ->
        ProductOrderItemContent(value, index, itemModifier, onOrderClick)
    }
}

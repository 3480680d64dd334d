/*
 * Builds the Compose UI for entering a stock order in two modes. The limit form has title, bid and
 * ask rows, a price row and a shares row. The market form has a header, a centred amount field
 * with an optional toggle, a value or error line and percentage chips. Each screen reads its state
 * object through derivedStateOf values remembered with the state instance as key, so a new state
 * object rebuilds them. User actions go up through callbacks, and the overlay StateFlow is
 * collected only inside MarketToggle.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.features.all.order.input.model.OpenOverlay
import com.tormetor.android.stocks.features.all.order.input.model.SelectedView
import com.tormetor.android.stocks.ui.text.price.PriceField
import com.tormetor.android.stocks.ui.text.price.PriceFieldAlignment
import com.tormetor.android.stocks.ui.text.price.PriceInputField
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import com.tormetor.android.stocks.ui.theme.getBackgroundColor
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import java.math.BigDecimal
import kotlinx.coroutines.flow.StateFlow
import app.state.LimitOrderInputState
import app.state.MarketOrderInputState
import app.state.PercentageChip

/**
 * Renders the limit form. Neither input holds focus itself: each row's isFocused flag comes from
 * state.selectedView, and a tap only reports SelectedView.AMOUNT or SelectedView.QUANTITY through
 * onFocus, leaving the caller to change the selection.
 */
@Composable
internal fun LimitOrder(
    state: LimitOrderInputState,
    onFocus: (SelectedView) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.padding(horizontal = Dimens.spacingLarge)) {
        // Keying remember on state means a different state instance gets fresh derived values
        // instead of ones still reading the old object.
        val title by remember(state) { derivedStateOf { state.title } }
        Text(text = title, style = boldTextStyle(20))

        val bid by remember(state) { derivedStateOf { state.bid } }
        LimitOrderLabelValue(
            header = stringResource(R.string.market_order_label_price_range_bid),
            body = bid
        )
        val ask by remember(state) { derivedStateOf { state.ask } }
        LimitOrderLabelValue(
            header = stringResource(R.string.market_order_label_price_range_ask),
            body = ask
        )
        Spacer(Modifier.size(Dimens.spacingMedium))

        val context = LocalContext.current
        val amountInput by remember(state) { derivedStateOf { state.amountInput } }
        // The amount error is turned into text with context.unbox; with no error the line under
        // the price row is empty rather than null, because LimitOrderInput needs a String.
        val amountError by remember(state) { derivedStateOf { state.errorAmount?.let { context.unbox(it) }.orEmpty() } }
        val selected by remember(state) { derivedStateOf { state.selectedView } }
        val currencyAtStart by remember(state) { derivedStateOf { state.currencyAtStart } }

        // The amount row passes isError only while an amount error is present, so only then is its
        // text drawn in the error colour and tagged "Order-Error".
        LimitOrderInput(
            label = stringResource(R.string.order_limit_price),
            value = amountInput,
            error = amountError,
            isError = state.errorAmount != null,
            isFocused = selected == SelectedView.AMOUNT,
            currencyAtStart = currencyAtStart,
            onFocus = { onFocus(SelectedView.AMOUNT) },
            modifier = Modifier.testTag("Limit-Amount")
        )

        val quantityInput by remember(state) { derivedStateOf { state.quantityInput } }
        // The line under the shares row shows the quantity error when there is one; otherwise it
        // shows the total-price label, a space, then state.value, so a value of 120.00 reads as
        // that label followed by " 120.00".
        val quantityText by remember(state) { derivedStateOf { state.errorQuantity?.let { context.unbox(it) } ?: "${context.getString(R.string.market_order_label_total_price_v2)} ${state.value}" } }
        // This one flag picks both the error colour and the "Order-Error" test tag for the shares
        // row.
        val isError by remember(state) { derivedStateOf { state.errorQuantity != null } }

        LimitOrderInput(
            label = stringResource(R.string.market_order_label_shares),
            value = quantityInput,
            error = quantityText,
            isError = isError,
            isFocused = selected == SelectedView.QUANTITY,
            currencyAtStart = currencyAtStart,
            onFocus = { onFocus(SelectedView.QUANTITY) },
            modifier = Modifier.testTag("Limit-Quantity")
        )
    }
}

/**
 * Draws one labelled input row: label, price field, divider, then a right-aligned helper or error
 * line. The row never takes focus; clicks go to onFocus, and the caller's isFocused styles both
 * the field and the divider.
 */
@Composable
fun LimitOrderInput(
    label: String,
    value: String,
    error: String,
    isError: Boolean,
    isFocused: Boolean,
    currencyAtStart: Boolean,
    onFocus: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = label,
                modifier = Modifier.padding(bottom = Dimens.spacingXSmall),
                style = regularTextStyle(14)
            )
            PriceInputField(
                value,
                currencyAtStart,
                Modifier.weight(1f).clickable(onClick = onFocus),
                PriceFieldAlignment.End,
                textStyle = boldTextStyle(20),
                isFocused = isFocused
            )
        }

        // An unfocused divider uses the background colour and so blends in; only the focused row
        // shows a primary-coloured line.
        Divider(
            color = if (isFocused) {
                MaterialTheme.colors.primary
            } else {
                MaterialTheme.colors.getBackgroundColor()
            }
        )

        Text(
            text = error,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.spacingXSmall)
                .testTag(if (isError) "Order-Error" else "Limit-Label"),
            color = if (isError) {
                MaterialTheme.colors.error
            } else {
                MaterialTheme.colors.getSecondaryTextColor()
            },
            textAlign = TextAlign.End,
            style = regularTextStyle(16)
        )
    }
}

/**
 * Renders the market form, centred. Chip taps pass the chip's percentage to onPercentageClick, and
 * the toggle and overlay flow are handed down to MarketInputField unchanged.
 */
@Composable
fun MarketOrder(
    state: MarketOrderInputState,
    onToggleClick: () -> Unit,
    onPercentageClick: (BigDecimal) -> Unit,
    overlay: StateFlow<OpenOverlay?>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val title by remember(state) { derivedStateOf { state.title } }
        val forexPrice by remember(state) { derivedStateOf { state.forexValue } }
        val price by remember(state) { derivedStateOf { state.securityValue } }
        MarketHeader(
            title = title,
            forexPrice = forexPrice,
            price = price,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        val input by remember(state) { derivedStateOf { state.input } }
        MarketInputField(input, state, overlay, onToggleClick)

        Row {
            val context = LocalContext.current
            // A null result means no error, so the value label and value are shown instead of
            // error text.
            val error by remember(state) { derivedStateOf { state.error?.let { context.unbox(it) } } }
            if (error == null) {
                val valueLabel by remember(state) { derivedStateOf { context.unbox(state.valueLabel) } }
                val value by remember(state) { derivedStateOf { state.value } }
                MarketValue(
                    label = valueLabel,
                    value = value
                )
            } else {
                // This branch runs only when error was non-null; a delegated property cannot be
                // smart-cast, hence the !!.
                MarketValueError(error = error!!)
            }
        }
        Spacer(Modifier.size(Dimens.spacingSmall))

        // Chips keep the list order of state.chips.
        val chips by remember(state) { derivedStateOf { state.chips } }
        PercentageChips(
            chips = chips,
            onPercentageClick = onPercentageClick
        )
    }
}

/**
 * Stacks a centred PriceField and, when state.showToggle is true, the toggle pinned to the end
 * edge of the same Box.
 */
@Composable
fun MarketInputField(
    input: String,
    state: MarketOrderInputState,
    overlay: StateFlow<OpenOverlay?>,
    onToggleClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.fillMaxWidth()) {
        val currencyAtStart by remember(state) { derivedStateOf { state.currencyAtStart } }
        PriceField(
            input,
            currencyAtStart,
            Modifier
                .align(Alignment.Center)
                // Keeps the input centred while leaving room for the toggle at the end
                .padding(horizontal = 24.dp + Dimens.spacingLarge + Dimens.spacingXSmall)
                .testTag("MarketOrder-Input")
        )
        val showToggle by remember(state) { derivedStateOf { state.showToggle } }
        // When showToggle is false, MarketToggle is not composed, so the overlay flow is not
        // collected at all.
        if (showToggle) {
            MarketToggle(overlay, onToggleClick, Modifier.align(Alignment.CenterEnd))
        }
    }
}

/**
 * Emits the label and value as siblings with no container of its own, so they lie side by side
 * only because the caller puts them in a Row.
 */
@Composable
fun MarketValue(label: String, value: String) {
    Text(text = label, style = regularTextStyle(16))
    Spacer(Modifier.size(Dimens.spacingXSmall))
    Text(
        text = value,
        modifier = Modifier.testTag("MarketOrder-Value"),
        style = regularTextStyle(16)
    )
}

/**
 * Shown in place of MarketValue; it uses the theme's error colour and the shared "Order-Error"
 * tag.
 */
@Composable
fun MarketValueError(error: String) {
    Text(
        text = error,
        modifier = Modifier.testTag("Order-Error"),
        color = MaterialTheme.colors.error,
        style = regularTextStyle(16)
    )
}

/**
 * Places one chip per entry in a single Row with no wrapping or scrolling; an empty list yields an
 * empty row. Chip is an experimental Material API, hence the opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PercentageChips(
    chips: List<PercentageChip>,
    onPercentageClick: (BigDecimal) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier) {
        chips.forEach { chip ->
            Chip(
                onClick = { onPercentageClick(chip.percentage) },
                modifier = Modifier.padding(horizontal = Dimens.spacingXSmall),
                colors = ChipDefaults.chipColors(
                    backgroundColor = MaterialTheme.colors.getBackgroundColor()
                )
            ) {
                // The chip shows chip.name, while a click sends chip.percentage, so the two are
                // independent fields.
                Text(text = chip.name)
            }
        }
    }
}

/**
 * Collects the overlay flow as a State and passes that State object, not its value, to both the
 * balloon content and the anchor content, so each reads the current overlay when it draws. The
 * balloon window handed to the anchor lambda goes to MarketToggleTooltipContent together with
 * onToggleClick.
 */
@Composable
fun MarketToggle(overlay: StateFlow<OpenOverlay?>, onToggleClick: () -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val overlayState = overlay.collectAsState()
    // The builder is remembered, so it is built from the current context only on the first
    // composition.
    val builder = rememberBalloonBuilder(block = MarketToggleBuilder(context))
    Balloon(
        modifier = modifier.padding(end = Dimens.spacingLarge),
        builder = builder,
        balloonContent = { MarketToggleContent(overlayState) }
    ) { balloonWindow ->
        MarketToggleTooltipContent(balloonWindow, overlayState, onToggleClick)
    }
}

/**
 * Shows the title centred above a price line. The forex price and its spacer appear only when
 * forexPrice is non-null, and then the security price drops from size 20 to 16.
 */
@Composable
fun MarketHeader(
    title: String,
    forexPrice: String?,
    price: String,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = boldTextStyle(20)
        )
        Row(
            modifier = Modifier
                .padding(horizontal = Dimens.spacingLarge)
                .align(Alignment.CenterHorizontally)
        ) {
            if (forexPrice != null) {
                Text(
                    text = forexPrice,
                    modifier = Modifier.alignByBaseline(),
                    style = regularTextStyle(20)
                )
                Spacer(Modifier.size(Dimens.spacingXSmall))
            }
            Text(
                text = price,
                modifier = Modifier.alignByBaseline(),
                style = regularTextStyle(if (forexPrice != null) 16 else 20)
            )
        }
    }
}

/**
 * Header in regular style and body in bold, both size 20, separated by a small fixed gap; used for
 * the bid and ask rows.
 */
@Composable
fun LimitOrderLabelValue(
    header: String,
    body: String,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier) {
        Text(text = header, style = regularTextStyle(20))
        Spacer(Modifier.size(Dimens.spacingXSmall))
        Text(text = body, style = boldTextStyle(20))
    }
}

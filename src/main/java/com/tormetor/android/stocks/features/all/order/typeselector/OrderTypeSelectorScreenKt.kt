/*
 * Renders a selector listing order types under a centred title, with a footer text row at the end.
 * The view-model overload collects the view model's state flow and hands it to the stateless
 * overload. Item taps are sent to updateSelectedType with the item's orderDisplayType, and footer
 * taps go to onFeeClick. A row takes clicks only when its availability is an OrderTypeLimitItem.
 * Every other row shows a tag at its end, with text from an UnavailableOrderType or a generic
 * fallback string.
 */
package com.tormetor.android.stocks.features.all.order.typeselector

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.tagBackground

@Composable
@Suppress("LongMethod")
fun OrderTypeSelectorScreen(
    viewModel: OrderTypeSelectorViewModel
) {
    // collectAsState recomposes this screen with each new state the view model emits.
    val state by viewModel.state.collectAsState()

    // The lambda passes on only the item's orderDisplayType, so the view model never receives the
    // OrderTypeItem itself.
    OrderTypeSelectorScreen(
        state = state,
        onItemSelected = { viewModel.updateSelectedType(it.orderDisplayType) },
        onFooterClick = { viewModel.onFeeClick() }
    )
}

/**
 * Holds no state of its own and draws only from the given state; with the default callbacks, taps
 * do nothing.
 */
@Composable
fun OrderTypeSelectorScreen(
    state: OrderTypeSelectorState,
    onItemSelected: (OrderTypeItem) -> Unit = {},
    onFooterClick: () -> Unit = {}
) {
    Column(Modifier.fillMaxWidth()) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.spacingSmall),
            text = stringResource(R.string.order_type_toggle_title),
            textAlign = TextAlign.Center,
            fontSize = 18.sp
        )
        Divider()
        LazyColumn {
            // Rows keep the order of state.items; an empty list leaves just the title, divider and
            // footer.
            items(
                state.items
            ) { item ->
                SelectableOrderType(
                    item = item,
                    selected = item.selected,
                ) {
                    onItemSelected(it)
                }
            }
            // The footer is the last lazy item, so it scrolls with the rows rather than staying
            // pinned.
            item {
                Footer(onClick = onFooterClick)
            }
        }
    }
}

@Composable
fun Footer(onClick: () -> Unit) {
    Divider()
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Text(
            modifier = Modifier
                .padding(vertical = Dimens.spacingSmall)
                .clickable {
                    // Only the text is clickable, not the full-width Box around it.
                    onClick()
                },
            text = stringResource(R.string.order_type_selection_price_list),
            color = MaterialTheme.colors.primary,
            fontSize = 16.sp
        )
    }
}

@Composable
fun SelectableOrderType(
    item: OrderTypeItem,
    selected: Boolean,
    onClick: (OrderTypeItem) -> Unit
) {
    val context = LocalContext.current
    // Only available order types react to clicks
    val isAvailable = item.availability is OrderTypeLimitItem

    // A selected row has no divider drawn above it; every unselected row gets an inset divider.
    if (!selected) {
        Divider(modifier = Modifier.padding(horizontal = Dimens.spacingSmall))
    }

    var modifier: Modifier = Modifier
    // Without this modifier an unavailable row has no click handling at all, so tapping it never
    // calls onClick.
    if (isAvailable) {
        modifier = modifier.clickable {
            onClick(item)
        }
    }

    ConstraintLayout(
        modifier
            .padding(vertical = Dimens.spacingSmall)
            .fillMaxWidth()
    ) {
        // All four refs are created even when the description, remaining orders or tag is not drawn.
        val (titleRef, descriptionRef, remainingRef, tagRef) = createRefs()

        Text(
            text = context.unbox(item.title),
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start, margin = Dimens.spacingSmall)
            },
            fontSize = 16.sp
        )

        // The description line is drawn only when the item has a non-null description.
        item.description?.let { description ->
            Text(
                text = context.unbox(description),
                modifier = Modifier.constrainAs(descriptionRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(titleRef.start)
                },
                lineHeight = 20.sp,
                fontSize = 14.sp
            )
        }

        // A limited type with orders left shows how many, under its description.
        item.remainingOrdersDescription?.let { remaining ->
            Text(
                text = context.unbox(remaining),
                modifier = Modifier.constrainAs(remainingRef) {
                    // The remaining-orders line is chained to the description's bottom and aligned
                    // with the title's start.
                    top.linkTo(descriptionRef.bottom)
                    start.linkTo(titleRef.start)
                },
                lineHeight = 20.sp,
                fontSize = 14.sp
            )
        }

        // The tag is centred vertically on the title and pinned to the row's end, with a small
        // margin.
        if (!isAvailable) {
            // For an UnavailableOrderType its textResId is used; for any other availability that
            // is not OrderTypeLimitItem, the cast yields null and tag_not_available is shown.
            UnavailableTag(
                textRes = (item.availability as? UnavailableOrderType)?.textResId ?: R.string.tag_not_available,
                modifier = Modifier.constrainAs(tagRef) {
                    top.linkTo(titleRef.top)
                    bottom.linkTo(titleRef.bottom)
                    end.linkTo(parent.end, margin = Dimens.spacingSmall)
                }
            )
        }
    }
}

@Composable
fun UnavailableTag(@StringRes textRes: Int, modifier: Modifier = Modifier) {
    // Clipping rounds the tag's background corners by Dimens.cornerRadiusSmall.
    Surface(
        modifier = modifier.clip(RoundedCornerShape(Dimens.cornerRadiusSmall)),
        color = MaterialTheme.colors.tagBackground,
    ) {
        Text(
            modifier = Modifier
                .padding(
                    horizontal = Dimens.spacingSmall,
                    vertical = Dimens.spacingSmall
                ),
            text = stringResource(textRes),
            fontSize = 12.sp
        )
    }
}

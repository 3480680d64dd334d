/*
 * Builds the lazy list for a loaded review in a fixed top-to-bottom order: the header, the shared
 * orderReviewLambda2 item, one item per state row, an optional cash disclaimer card, the confirm
 * button, and the footer.
 */
package com.tormetor.android.stocks.features.all.order.review

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

internal class OrderReviewContentLambda(
    private val state: Loaded,
    private val headerDelegate: State<OrderReviewHeader>,
    private val onFennoTiaClick: () -> Unit,
    private val onTobInfoClick: () -> Unit,
    private val onConfirmClick: () -> Unit,
    private val onFeeScheduleClick: () -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // The header is read from headerDelegate inside the item, so a change to that State
        // recomposes only this item.
        lazyColumn.item { Header(headerDelegate.value) }
        lazyColumn.item(content = orderReviewLambda2)
        // Each row gets its own unkeyed item. For example, three rows with the cash disclaimer on
        // give 1+1+3+1+1+1 = 8 items, or 7 with it off. Row types that are not matched still take
        // up an empty item.
        state.items.forEach { item ->
            lazyColumn.item {
                when (item) {
                    is FennoTia -> FennoTiaRow(item, onFennoTiaClick)
                    is Regular -> RegularRow(item)
                    is TobTax -> TobTaxRow(item, onTobInfoClick)
                    else -> {}
                }
            }
        }
        if (state.hasCryptoCashDisclaimer) {
            lazyColumn.item {
                DisclaimerCard(state.disclaimerText)
            }
        }
        lazyColumn.item {
            ConfirmButton(state.submitButtonLabel, state.isPlacingOrder, onConfirmClick)
        }
        lazyColumn.item {
            // The footer takes hasCryptoDisclaimer, which is a separate flag from the
            // hasCryptoCashDisclaimer that controls the card above.
            Footer(state.infoText, state.hasCryptoDisclaimer, onFeeScheduleClick)
        }
    }
}

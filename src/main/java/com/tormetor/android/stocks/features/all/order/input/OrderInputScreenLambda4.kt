/*
 * Preview that renders OrderInputContent for a buy limit order with the amount view selected. The
 * sample state has next disabled, top-up hidden, and no amount or quantity error. A flow that
 * starts at null is passed as the third argument.
 */
package com.tormetor.android.stocks.features.all.order.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.features.all.order.input.model.SelectedView
import kotlinx.coroutines.flow.MutableStateFlow
import app.state.LimitOrderInputState

@Preview
@Composable
private fun OrderInputContentPreviewLimit() {
    // Limit variant; "." matches the sample prices.
    OrderInputContent(
        inputState = LimitOrderInputState(
            available = "1403.91€",
            availableLabel = BoxedString.Plain("Available"),
            enableNext = false,
            showTopUp = false,
            separator = ".",
            title = "Security",
            currencyAtStart = false,
            selectedView = SelectedView.AMOUNT,
            bid = "130.31€",
            ask = "132.34€",
            amountInput = "34500.31€",
            quantityInput = "11",
            value = "131.43€",
            errorAmount = null,
            errorQuantity = null
        ),
        orderDirection = OrderDirection.BUY,
        MutableStateFlow(null),
    )
}

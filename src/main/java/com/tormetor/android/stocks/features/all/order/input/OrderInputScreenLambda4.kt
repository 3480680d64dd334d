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
    // Limit variant with chips and the currency switcher hidden; "." matches the sample prices,
    // and the two trailing nulls fill positional parameters.
    OrderInputContent(
        inputState = LimitOrderInputState(
            inputValue = "34500.31€",
            availableBalance = BoxedString.Plain("Available"),
            showCurrencySwitcher = false,
            showPercentageChips = false,
            decimalSymbol = ".",
            valueCurrencyCode = "Security",
            isCryptoExchanging = false,
            selectedView = SelectedView.AMOUNT,

            spreadPrice = "132.34€",
            averagePrice = "131.43€",
            bidPrice = "130.31€",
            lastPrice = "11",
            orderedUnits = "1403.91€",
            null,
            null
        ),
        orderDirection = OrderDirection.BUY,
        MutableStateFlow(null),
    )
}

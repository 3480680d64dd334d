package com.tormetor.android.stocks.features.all.order.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType
import kotlinx.coroutines.flow.MutableStateFlow
import app.state.MarketOrderInputState
import app.state.PercentageChip

@Preview
@Composable
private fun OrderInputContentPreviewMarket() {
    // Strings are fixed samples, not computed; the comma in decimalSymbol matches "2,11" and
    // "345,03€". The trailing null and MutableStateFlow(null) fill positional parameters.
    OrderInputContent(
        inputState = MarketOrderInputState(
            inputValue = "1100€",
            availableBalance = BoxedString.Plain("Available"),
            showCurrencySwitcher = true,
            showPercentageChips = true,
            decimalSymbol = ",",
            orderDisplayType = OrderDisplayType.MARKET,
            valueCurrencyCode = "Security",
            isCryptoExchanging = false,
            altCurrency = "110$",
            mainCurrency = "110€",
            orderedUnits = "2,11",
            buyValue = BoxedString.Plain("Est. value"),
            orderValue = "345,03€",
            showKeyboard = true,
            percentageChips = listOf(
                PercentageChip(label = "25%", percentage = 0.25.toBigDecimal()),
                PercentageChip(label = "50%", percentage = 0.5.toBigDecimal())
            ),
            null
        ),
        orderDirection = OrderDirection.BUY,
        MutableStateFlow(null),
    )
}

/*
 * Preview that renders OrderInputContent for a buy market order using fixed sample state: next
 * enabled, top-up and toggle shown, and no error. The chips hold exactly 0.25 and 0.5, because
 * toBigDecimal goes through the double's string form. A flow that starts at null is passed as the
 * third argument.
 */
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
    // Strings are fixed samples, not computed; the comma separator matches "2,11" and "345,03€".
    OrderInputContent(
        inputState = MarketOrderInputState(
            available = "345,03€",
            availableLabel = BoxedString.Plain("Available"),
            enableNext = true,
            showTopUp = true,
            separator = ",",
            displayType = OrderDisplayType.MARKET,
            title = "Security",
            currencyAtStart = false,
            forexValue = "110$",
            securityValue = "110€",
            input = "1100€",
            valueLabel = BoxedString.Plain("Est. value"),
            value = "2,11",
            showToggle = true,
            chips = listOf(
                PercentageChip(name = "25%", percentage = 0.25.toBigDecimal()),
                PercentageChip(name = "50%", percentage = 0.5.toBigDecimal())
            ),
            error = null
        ),
        orderDirection = OrderDirection.BUY,
        MutableStateFlow(null),
    )
}

/*
 * Renders AlertPriceForm inside BuxTheme with a fixed sample AAPL state: price 693.21 USD, two
 * decimals, a "." separator, not loading. Numbers are formatted for Locale.US.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.features.all.alert.detail.AlertSecurity
import com.tormetor.android.stocks.ui.theme.BuxTheme
import app.money.format.LocalizedFormatter
import java.math.BigDecimal
import java.util.Locale

/**
 * Private to this file and never built here. Content is the only entry point and must be called
 * from a composition.
 */
private class AlertPriceFormPreviewContent {
    @Composable
    fun Content() = BuxTheme {
        // activeAlertPrice is null here, the case in which RawInputPriceProvider starts the raw
        // input as an empty string. Submitted prices are discarded.
        AlertPriceForm(
            state = rememberUpdatedState(
                AlertPriceFormState(
                    activeAlertPrice = null,
                    securityInfo = AlertSecurity(
                        name = "Apple Inc",
                        decimals = 2,
                        symbol = "AAPL",
                        currency = "USD"
                    ),
                    securityPrice = BigMoney(BigDecimal("693.21"), "USD"),
                    decimalSeparator = ".",
                    isLoading = false
                )
            ),
            numberFormatter = LocalizedFormatter(locale = Locale.US),
            onSubmitAlert = {}
        )
    }
}

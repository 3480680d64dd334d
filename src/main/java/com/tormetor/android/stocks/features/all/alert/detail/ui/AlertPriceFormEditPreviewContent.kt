/*
 * Renders AlertPriceForm inside BuxTheme with a fixed sample state for an AAPL security: price
 * 693.21 USD, two decimals, a "." separator, no loading, and an existing alert price of 100 USD.
 * Prices are formatted for Locale.US.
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
 * Private to this file and never built here. Content is the only entry point and must run inside a
 * composition.
 */
private class AlertPriceFormEditPreviewContent {
    @Composable
    fun Content() = BuxTheme {
        // rememberUpdatedState wraps the fixed value in the State that AlertPriceForm takes. The
        // submit callback discards any price it receives.
        AlertPriceForm(
            state = rememberUpdatedState(
                AlertPriceFormState(
                    activeAlertPrice = BigMoney(BigDecimal("100"), "USD"),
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

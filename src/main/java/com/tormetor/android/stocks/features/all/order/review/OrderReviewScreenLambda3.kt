/*
 * Holds a composable that renders OrderReviewScaffold with a hard-coded Loaded state for one share
 * of Under Armour -A-, so the screen looks the same on every call and reads no data source. The
 * state has six item rows in a set order: price, shares, a TobTax row, fee, the EUR/USD rate and a
 * FennoTia row. The TobTax label and the disclaimer are formatted through resource arguments,
 * "0,12%" and "€5". Both crypto flags are false, yet disclaimerText is still filled in.
 */
package com.tormetor.android.stocks.features.all.order.review

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.em
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString.Plain
import com.tormetor.android.stocks.common.domain.BoxedString.Simple
import com.tormetor.android.stocks.common.domain.BoxedString.WithArguments

/**
 * Fixed sample state for a non-market sell order with all row kinds, including TobTax and
 * FennoTia. Every value is a preformatted string with a comma as the decimal separator, so
 * nothing is parsed or computed. The two unnamed false arguments are positional, so reordering the
 * Loaded parameters silently changes what they mean.
 */
internal object OrderReviewScreenLambda3 {
    /**
     * As a JvmField var on an object, lambda3 is one mutable static field shared by every caller,
     * so reassigning it changes what all later callers compose.
     */
    @JvmField
    var lambda3: @Composable () -> Unit = {
        OrderReviewScaffold(
            Loaded(
                header = OrderReviewHeader(
                    securityName = "Under Armour -A-",
                    valueLabel = Plain("Your est. order value"),
                    orderValue = buildAnnotatedString {
                        // The span scales only its contents to 0.6 em, or 60% of the surrounding
                        // font size; with a 20 sp base, for example, the € draws at 12 sp while
                        // the amount stays at 20 sp.
                        withStyle(
                            SpanStyle(
                                fontSize = 0.6F.em
                            )
                        ) {
                            // Only this single character falls inside the styled range, at index
                            // 0.
                            append("€")
                        }
                        // Appended after withStyle closes, so the amount keeps the default size,
                        // and the header reads €7,84 with the sign first.
                        append("7,84")
                    },
                ),
                hasCryptoDisclaimer = false,
                hasCryptoCashDisclaimer = false,
                infoText = Simple(R.string.order_review_info),
                submitButtonLabel = Simple(R.string.order_review_place_sell_market),
                disclaimerText = WithArguments(
                    R.string.order_review_label_crypto_disclaimer_cash_buy_v2,
                    "€5"
                ),
                false,
                false,
                items = listOf(
                    Regular(
                        label = Simple(R.string.market_order_label_price),
                        value = Plain("US$8,47000"),
                    ),
                    Regular(
                        label = Simple(R.string.market_order_label_shares),
                        value = Plain("1"),
                    ),
                    TobTax(
                        label = WithArguments(
                            R.string.order_review_estimated_belgium_tax,
                            "0,12%"
                        ),
                        value = Plain("€2,31"),
                    ),
                    Regular(
                        label = Simple(R.string.market_order_label_fee),
                        value = Plain("€0,10"),
                    ),
                    Regular(
                        label = Plain("EUR/USD"),
                        value = Plain("1,066680"),
                    ),
                    FennoTia(
                        label = Simple(R.string.market_order_label_transaction_cost),
                        isDownloading = false,
                    ),
                ),
            ),
        )
    }
}

/*
 * Holds a composable that renders OrderReviewScaffold with a fixed Loaded state for a Bitcoin
 * order that uses the buy-market submit label. Unlike the sell sample, both crypto flags are true.
 * Only three Regular rows appear, for price, shares and fee, with no tax, exchange-rate or
 * transaction-cost row. The header value, the labels and the "€5" disclaimer argument are
 * literals, so nothing is computed when it renders.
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

internal object OrderReviewScreenLambda4 {
    /**
     * A mutable JvmField var shared through the object, so reassigning it affects every later
     * caller.
     */
    @JvmField
    var lambda4: @Composable () -> Unit = {
        OrderReviewScaffold(
            Loaded(
                header = OrderReviewHeader(
                    securityName = "Bitcoin",
                    valueLabel = Plain("Est. value"),
                    orderValue = buildAnnotatedString {
                        // Only the € sits in the 0.6 em span, so it draws at 60% of the size of
                        // the text around it.
                        withStyle(
                            SpanStyle(
                                fontSize = 0.6F.em
                            )
                        ) {
                            // This single character is the whole styled range, so the amount after
                            // it is left at normal size.
                            append("€")
                        }
                        // A preformatted string with a comma as the decimal separator, added after
                        // the sign, so the header reads €7,84 and nothing is parsed.
                        append("7,84")
                    },
                ),
                hasCryptoDisclaimer = true,
                hasCryptoCashDisclaimer = true,
                infoText = Simple(R.string.order_review_info),
                submitButtonLabel = Simple(R.string.order_review_place_buy_market),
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
                    Regular(
                        label = Simple(R.string.market_order_label_fee),
                        value = Plain("€0,10"),
                    ),
                ),
            ),
        )
    }
}

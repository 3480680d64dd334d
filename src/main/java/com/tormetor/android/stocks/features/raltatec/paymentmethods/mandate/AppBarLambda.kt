/*
 * Renders the mandate screen's collapsed toolbar from a class whose composable invoke holds the
 * mandate.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.appbar.CollapsedToolbar

internal class AppBarLambda(private val mandate: PaymentMethodMandate) {
    @Composable
    operator fun invoke() {
            // The title comes from a string resource and the subtitle is the mandate's id.
            CollapsedToolbar(
                title = stringResource(id = R.string.investment_plan_payment_method_mandate_header_title),
                subtitle = mandate.id
            )
        }
}

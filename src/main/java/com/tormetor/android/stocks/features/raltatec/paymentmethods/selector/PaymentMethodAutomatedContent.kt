/*
 * Renders the description block under the automated payment method option, as a composable
 * ColumnScope extension that the item layout calls inside its text column. When enabled, it shows
 * a fixed description string followed by a tappable learn-more text that calls onLearnMoreClick.
 * When disabled, it shows the resolved message instead and no link.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.selector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import com.tormetor.android.stocks.ui.compose.resolve
import androidx.compose.material.LocalColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getContentColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

internal class PaymentMethodAutomatedContent(
        private val enabled: Boolean,
        private val message: BoxedString,
        private val onLearnMoreClick: () -> Unit
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(column: ColumnScope) {
        with(column) {
            Text(
                    text = if (enabled) {
                        stringResource(
                                id = R.string.savings_plan_payment_method_selector_automated_description
                        )
                    } else {
                        // The message is resolved against the current composer only on this
                        // disabled path, so it is never read while the method is enabled.
                        message.resolve(currentComposer)
                    },
                    color = LocalColors.current.getContentColor(),
                    style = regularTextStyle(14, 0, 0L, 6)
            )
            // The same enabled flag as above decides this, so the link only ever appears with the
            // fixed description, never with the message.
            if (enabled) {
                Text(
                        text = stringResource(
                                id = R.string.savings_plan_payment_method_selector_automated_learn_more
                        ),
                        modifier = Modifier
                                .padding(top = Dimens.textSpacing)
                                .clickable(onClick = onLearnMoreClick),
                        color = LocalColors.current.g(),
                        style = boldTextStyle(14, 0, 0L, 6)
                )
            }
        }
    }
}

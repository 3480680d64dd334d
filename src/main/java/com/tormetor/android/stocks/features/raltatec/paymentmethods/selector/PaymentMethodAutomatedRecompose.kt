/*
 * Stores the arguments of one PaymentMethodAutomated call and replays them on each invoke, giving
 * a composable () -> Unit that can be passed around as an object. Nothing is computed here: every
 * field is forwarded unchanged.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.selector

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.BoxedString

internal class PaymentMethodAutomatedRecompose(
        private val enabled: Boolean,
        private val message: BoxedString,
        private val onSelectPaymentMethod: () -> Unit,
        private val onLearnMoreClick: () -> Unit,
        private val modifier: Modifier
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        PaymentMethodAutomated(
                enabled = enabled,
                message = message,
                onSelectPaymentMethod = onSelectPaymentMethod,
                onLearnMoreClick = onLearnMoreClick,
                modifier = modifier
        )
    }
}

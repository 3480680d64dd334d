/*
 * Captures the list of payment method items and both callbacks, and on each invoke passes them
 * unchanged to PaymentMethodSelectorScreen, so the screen can be handed around as a composable ()
 * -> Unit object.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.selector

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import com.tormetor.android.stocks.features.raltatec.PlanPaymentMethodItem

internal class PaymentMethodSelectorScreenRecompose(
        private val paymentMethods: List<PlanPaymentMethodItem>,
        private val onSelectPaymentMethod: (PlanPaymentMethod) -> Unit,
        private val onLearnMoreClick: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        PaymentMethodSelectorScreen(
                paymentMethods = paymentMethods,
                onSelectPaymentMethod = onSelectPaymentMethod,
                onLearnMoreClick = onLearnMoreClick
        )
    }
}

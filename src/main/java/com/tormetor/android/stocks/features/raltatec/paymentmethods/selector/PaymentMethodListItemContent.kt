/*
 * Renders one lazy list entry by index, picking the composable from the type of the item's method.
 * Automated items get PaymentMethodAutomated with their enabled flag and message; manual items get
 * PaymentMethodManual. Both branches wire a click action that passes the item's method back to
 * onSelectPaymentMethod.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.selector

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import com.tormetor.android.stocks.features.raltatec.PlanPaymentMethodItem

internal class PaymentMethodListItemContent(
        private val items: List<PlanPaymentMethodItem>,
        private val onLearnMoreClick: () -> Unit,
        private val onSelectPaymentMethod: (PlanPaymentMethod) -> Unit
) : @Composable LazyItemScope.(index: Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val paymentMethod = items[index]
        // Any other method type falls to the empty else branch and emits nothing, leaving no
        // visible row for that index.
        when (paymentMethod.method) {
            is PlanPaymentMethod.Automated -> {
                PaymentMethodAutomated(
                        enabled = paymentMethod.enabled,
                        message = paymentMethod.message,
                        onSelectPaymentMethod = SelectPaymentMethodAction(
                                onSelectPaymentMethod = onSelectPaymentMethod,
                                item = paymentMethod
                        ),
                        onLearnMoreClick = onLearnMoreClick
                )
            }
            is PlanPaymentMethod.Manual -> {
                // Manual rows take nothing but the click action from the item, neither its enabled
                // flag nor its message.
                PaymentMethodManual(
                        onClick = SelectManualPaymentMethodAction(
                                onSelectPaymentMethod = onSelectPaymentMethod,
                                item = paymentMethod
                        )
                )
            }
            else -> {}
        }
    }
}

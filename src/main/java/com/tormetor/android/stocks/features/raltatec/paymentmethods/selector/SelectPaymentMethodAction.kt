/*
 * Click action for an automated payment method row: invoking it passes the captured item's method
 * to onSelectPaymentMethod. It reads no other field of the item, such as its enabled flag or
 * message.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.selector

import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import com.tormetor.android.stocks.features.raltatec.PlanPaymentMethodItem

internal class SelectPaymentMethodAction(
        private val onSelectPaymentMethod: (PlanPaymentMethod) -> Unit,
        private val item: PlanPaymentMethodItem
) : () -> Unit {

    override fun invoke() {
        onSelectPaymentMethod(item.method)
    }
}

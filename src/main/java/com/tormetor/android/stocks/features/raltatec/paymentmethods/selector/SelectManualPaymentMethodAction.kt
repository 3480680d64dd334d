/*
 * Click action for a manual payment method row: invoking it passes the captured item's method to
 * onSelectPaymentMethod. It reads no other field of the item, so the item's enabled flag plays no
 * part here.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.selector

import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import com.tormetor.android.stocks.features.raltatec.PlanPaymentMethodItem

internal class SelectManualPaymentMethodAction(
        private val onSelectPaymentMethod: (PlanPaymentMethod) -> Unit,
        private val item: PlanPaymentMethodItem
) : () -> Unit {

    override fun invoke() {
        onSelectPaymentMethod(item.method)
    }
}

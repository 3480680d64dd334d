/*
 * Adapts a per-item key function to the index-based key form of lazy lists by reading
 * items[index]. The key must be non-null, and an index outside the list throws.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.selector

import com.tormetor.android.stocks.features.raltatec.PlanPaymentMethodItem

internal class PaymentMethodKeyFunction(
        private val key: (PlanPaymentMethodItem) -> Any,
        private val items: List<PlanPaymentMethodItem>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}

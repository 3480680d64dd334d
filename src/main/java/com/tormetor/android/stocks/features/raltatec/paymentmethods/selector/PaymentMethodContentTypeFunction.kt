/*
 * Adapts a per-item content type function to the index-based form a lazy list expects by looking
 * up items[index]; an index outside the list throws.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.selector

import com.tormetor.android.stocks.features.raltatec.PlanPaymentMethodItem

internal class PaymentMethodContentTypeFunction(
        private val contentType: (PlanPaymentMethodItem) -> Any?,
        private val items: List<PlanPaymentMethodItem>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}

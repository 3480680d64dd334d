/*
 * Fills a lazy list with the mandate screen's body as five items in a fixed order.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import androidx.compose.foundation.lazy.LazyListScope

internal class MandateListScaffoldLambda(private val mandate: PaymentMethodMandate) : Function1<LazyListScope, Unit> {
    override operator fun invoke(scope: LazyListScope) {
            // Order matters: bank details, a MandateScreenItems entry, the payment type card, then
            // two more MandateScreenItems entries that end the list.
            scope.item { MandateCardItemLambda(mandate)() }
            scope.item(content = MandateScreenItems.belowBankDetails)
            scope.item { PaymentTypeItemLambda(mandate)() }
            scope.item(content = MandateScreenItems.belowPaymentDetails)
            scope.item(content = MandateScreenItems.listEnd)
        }
}

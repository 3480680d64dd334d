/*
 * Acts as a LazyListScope builder that adds exactly one item, the mandate header, to whatever lazy
 * list invokes it.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import androidx.compose.foundation.lazy.LazyListScope

internal class MandateItemsLambda(private val mandate: PaymentMethodMandate) : Function1<LazyListScope, Unit> {
    override operator fun invoke(scope: LazyListScope) {
            scope.item {
                MandateItemLambda(mandate)()
            }
        }
}

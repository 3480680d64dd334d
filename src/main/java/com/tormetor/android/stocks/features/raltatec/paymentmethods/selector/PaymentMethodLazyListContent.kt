/*
 * Fills a lazy list with one entry per payment method item, using index-based adapters over the
 * same list for content type and item content. No keys are given, so entries are identified by
 * position, and PaymentMethodNoKey makes every content type null.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.selector

import androidx.compose.foundation.lazy.LazyListScope
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import com.tormetor.android.stocks.features.raltatec.PlanPaymentMethodItem

internal class PaymentMethodLazyListContent(
        private val paymentMethods: List<PlanPaymentMethodItem>,
        private val onLearnMoreClick: () -> Unit,
        private val onSelectPaymentMethod: (PlanPaymentMethod) -> Unit
) : LazyListScope.() -> Unit {

    override fun invoke(lazyList: LazyListScope) {
        with(lazyList) {
            // count is the list size and both adapters read that same list, so every index the
            // lazy list passes is in range.
            items(
                    count = paymentMethods.size,
                    key = null,
                    contentType = PaymentMethodContentTypeFunction(
                            items = paymentMethods,
                            contentType = PaymentMethodNoKey
                    ),
                    itemContent = PaymentMethodListItemContent(
                            items = paymentMethods,
                            onLearnMoreClick = onLearnMoreClick,
                            onSelectPaymentMethod = onSelectPaymentMethod
                    )
            )
        }
    }
}

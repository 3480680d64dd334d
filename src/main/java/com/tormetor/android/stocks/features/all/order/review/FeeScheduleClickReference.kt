/*
 * Fee-schedule click handler that reads the fees-docs link from the CRM manager's config and posts
 * it to feeDocEvents as a FeeScheduleClick event.
 */
package com.tormetor.android.stocks.features.all.order.review

import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import app.onboarding3.ConfigKeys
import event.Event

internal class FeeScheduleClickReference(
    private val receiver: OrderReviewViewModel
) : Function0<Unit> {
    override fun invoke() {
        // Both casts are unchecked, so crmManager must be that concrete implementation and the
        // resolved value must be a non-null String, or invoke throws.
        receiver.feeDocEvents.value =
            Event(FeeScheduleClick((receiver.crmManager as LeanplumManagerImpl).resolveValue(ConfigKeys.feesDocsLink) as String))
    }
}

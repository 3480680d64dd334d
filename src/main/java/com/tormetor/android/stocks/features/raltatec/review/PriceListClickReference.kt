/*
 * A receiver lambda that publishes a PriceList document through feeDocumentData, with its URL read
 * from the CRM config key priceListLink.
 */
package com.tormetor.android.stocks.features.raltatec.review

import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import app.onboarding3.ConfigKeys
import app.ui.inputfilter.OnceValue

private val PriceListClickReference: SavingsPlanReviewViewModel.() -> Unit = {
    feeDocumentData.value = OnceValue(
        PriceList(
            url = ((crmManager as LeanplumManagerImpl).getValue(ConfigKeys.priceListLink) as String)
        )
    )
}

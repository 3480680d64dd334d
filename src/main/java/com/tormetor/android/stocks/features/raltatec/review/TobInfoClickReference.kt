/*
 * A receiver lambda that publishes a TobInfo document through feeDocumentData.
 */
package com.tormetor.android.stocks.features.raltatec.review

import app.ui.inputfilter.OnceValue

private val TobInfoClickReference: SavingsPlanReviewViewModel.() -> Unit = {
    feeDocumentData.value = OnceValue(TobInfo())
}

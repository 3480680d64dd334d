/*
 * A receiver lambda that forwards to the view model's onConfirmClick.
 */
package com.tormetor.android.stocks.features.raltatec.review

private val ConfirmClickReference: SavingsPlanReviewViewModel.() -> Unit = {
    onConfirmClick()
}

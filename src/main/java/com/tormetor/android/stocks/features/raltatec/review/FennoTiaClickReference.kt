package com.tormetor.android.stocks.features.raltatec.review

/**
 * This is a receiver lambda, invoked as FennoTiaClickReference(viewModel).
 */
private val FennoTiaClickReference: SavingsPlanReviewViewModel.() -> Unit = {
    onFennoTiaClick()
}

/*
 * A private pass-through to the state-based SavingsPlanReviewScreen overload that forwards the
 * state and all five callbacks in the same order.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.runtime.Composable

@Composable
private fun ScreenFullWrapper(
    state: SavingsPlanReviewState,
    onBackClick: () -> Unit,
    onFennoTiaClick: () -> Unit,
    onTobInfoClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onPriceListClick: () -> Unit
) {
    SavingsPlanReviewScreen(state, onBackClick, onFennoTiaClick, onTobInfoClick, onConfirmClick, onPriceListClick)
}

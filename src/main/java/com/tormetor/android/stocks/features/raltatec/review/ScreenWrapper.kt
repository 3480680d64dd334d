/*
 * A private pass-through to the view-model-based SavingsPlanReviewScreen overload with its back
 * callback.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.runtime.Composable

@Composable
private fun ScreenWrapper(viewModel: SavingsPlanReviewViewModel, onBackClick: () -> Unit) {
    SavingsPlanReviewScreen(
        viewModel,
        onBackClick
    )
}

package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.ui.text.f_2

/**
 * Immutable value. Data-class equality compares all four fields, including items.
 */
data class SavingsPlanReviewState(
    val items: List<Any>,
    val isLoading: Boolean,
    val estCostSpannable: f_2,
    val estCost: String
)

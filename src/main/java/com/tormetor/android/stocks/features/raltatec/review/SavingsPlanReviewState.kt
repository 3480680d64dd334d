/*
 * Holds the review screen's sections, loading flag and estimated cost as plain and styled text.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.ui.text.AnnotatedString

data class SavingsPlanReviewState(
    val items: List<SavingsPlanReviewSection>,
    val isLoading: Boolean,
    val estCostSpannable: AnnotatedString,
    val estCost: String
)

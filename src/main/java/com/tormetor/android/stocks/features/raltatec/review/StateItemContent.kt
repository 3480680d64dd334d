/*
 * Renders the header inside a lazy item, using the state's estCostSpannable text.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.StateItemContent(state: SavingsPlanReviewState) {
    Header(state.estCostSpannable)
}

/*
 * Renders the collapsed app bar of the review screen, using the estimated-cost string resource as
 * the title and the state's estCost as the text.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.appbar.CollapsedToolbar

@Composable
internal fun AppBarContent(state: SavingsPlanReviewState) {
    CollapsedToolbar(
        title = stringResource(R.string.auto_invest_review_estimated_cost),
        text = state.estCost,
    )
}

/*
 * Builds the per-index row renderer for the review list by picking the row layout from each item's
 * subtype.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.Q
import androidx.compose.runtime.Composable

internal fun ItemsContentLambda(
    items: List<ReviewListItem>,
    onFennoTiaClick: () -> Unit,
    onTobInfoClick: () -> Unit,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    when (val item = items[index]) {
        is FennoTia -> ExAnteItem(
            item,
            onClick = onFennoTiaClick,
        )

        is Regular -> Item(text = Q(item.title)) { FeeItemContent(item) }
        is TobEstimate -> TobEstimateItem(
            item,
            onInfoClick = onTobInfoClick,
        )

        else -> Unit
    }
}

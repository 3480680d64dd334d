/*
 * Adds one lazy-list item that shows the state's estimated-cost header through StateItemContent.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.foundation.lazy.LazyListScope

internal val CollapsingHeaderItems: LazyListScope.(state: SavingsPlanReviewState) -> Unit = { state ->
    item { StateItemContent(state) }
}

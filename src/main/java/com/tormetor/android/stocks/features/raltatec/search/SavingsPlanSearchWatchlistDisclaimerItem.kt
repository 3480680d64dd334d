/*
 * Adds a lazy-list row for the disclaimer text, which is cast from the generic item.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.foundation.lazy.LazyListScope

fun LazyListScope.SavingsPlanSearchWatchlistDisclaimerItem(item: SavingsPlanSearchItem) {
    item { SavingsPlanSearchWatchlistDisclaimer((item as SavingsPlanSearchDisclaimer).disclaimerText) }
}

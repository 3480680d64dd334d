/*
 * Adds a lazy-list row showing the description text, cast from the generic item, and forwards link
 * taps to onUrlClick.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.foundation.lazy.LazyListScope

fun LazyListScope.SavingsPlanSearchPopularDescriptionItem(item: SavingsPlanSearchItem, onUrlClick: (String) -> Unit) {
    item { SavingsPlanSearchPopularDescription((item as SavingsPlanSearchDescription).text, onUrlClick) }
}

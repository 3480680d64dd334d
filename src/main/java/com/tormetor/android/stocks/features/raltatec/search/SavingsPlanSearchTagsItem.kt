/*
 * Adds a lazy-list row of tags, cast from the generic item, and passes the id, enabled flag and
 * click callback through unchanged.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.foundation.lazy.LazyListScope

fun LazyListScope.SavingsPlanSearchTagsItem(
    id: Int,
    item: SavingsPlanSearchItem,
    enabled: Boolean,
    onTagClick: (SavingsPlanSearchListCallbacks) -> Unit,
) {
    item {
        SavingsPlanSearchItemTags(id, item as SavingsPlanSearchTags, enabled, onTagClick)
    }
}

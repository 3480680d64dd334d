/*
 * Adds a lazy-list row for a collapsible header whose collapsed flag lives in a shared map keyed
 * by header text.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateMap

fun LazyListScope.SavingsPlanSearchCollapsibleItem(
    item: SavingsPlanSearchItem,
    enabled: Boolean,
    collapsedHeaders: SnapshotStateMap<String, Boolean>,
) {
    item {
        // A header missing from the map counts as expanded.
        val isCollapsed = collapsedHeaders[(item as SavingsPlanSearchCollapsibleHeader).header] ?: false
        SavingsPlanSearchCollapsableHeader(item, enabled, isCollapsed) { collapsedHeaders[item.header] = !isCollapsed }
    }
}

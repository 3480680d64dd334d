/*
 * Flips a header's expanded flag in the shared map, and an absent id counts as false, so it
 * becomes true.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.runtime.snapshots.SnapshotStateMap

class AssetListFilterHeaderToggle(
    private val isHeaderExpandedMap: SnapshotStateMap<String, Boolean>,
) {
    operator fun invoke(id: String) {
        isHeaderExpandedMap[id] = !isHeaderExpandedMap.getOrElse(id) { false }
    }

}

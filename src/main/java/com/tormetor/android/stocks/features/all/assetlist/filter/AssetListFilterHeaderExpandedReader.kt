/*
 * Reports whether a filter header is expanded, and ids absent from the shared map read as
 * collapsed.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.runtime.snapshots.SnapshotStateMap

class AssetListFilterHeaderExpandedReader(
    private val isHeaderExpandedMap: SnapshotStateMap<String, Boolean>,
) {
    operator fun invoke(id: String): Boolean {
        return isHeaderExpandedMap.getOrElse(id) { false }
    }
}

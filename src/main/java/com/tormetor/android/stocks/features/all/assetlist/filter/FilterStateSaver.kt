/*
 * Lets Compose saveable state keep the map of expanded sections across recreation by turning it
 * into a FilterState and back.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateMap

// Saves the expanded state map as a parcelable FilterState
class FilterStateSaver : Saver<SnapshotStateMap<String, Boolean>, FilterState> {
    override fun SaverScope.save(value: SnapshotStateMap<String, Boolean>): FilterState {
        // The SnapshotStateMap is passed directly as the Map that FilterState writes.
        return FilterState(value)
    }

    override fun restore(value: FilterState): SnapshotStateMap<String, Boolean> {
        // Rebuilds a new snapshot state map from the saved pairs, so that Compose observes later
        // changes to it.
        return value.expandedMap.toList().toMutableStateMap()
    }
}

/*
 * Watches the bottom sheet and runs AssetListFilterSheetCollector, built with the view model and
 * the selected-filter state, each time the sheet starts to hide.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

class AssetListFilterSheetEffect(
    private val sheetState: ModalBottomSheetState,
    private val viewModel: AssetListFilterViewModel,
    private val selectedFilterHandler: State<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // snapshotFlow re-checks whenever the sheet state changes. distinctUntilChanged and filter
        // keep only the false-to-true changes, so one hide triggers the collector once.
        snapshotFlow {
            AssetListFilterSheetOpenCheck(sheetState)()
        }
            .distinctUntilChanged()
            .filter { it }
            .collect(
                AssetListFilterSheetCollector(viewModel, selectedFilterHandler)
            )
    }
}

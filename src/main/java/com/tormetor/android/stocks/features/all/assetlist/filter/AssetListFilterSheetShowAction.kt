/*
 * Lets non-suspending code open the sheet by launching the suspending show call in the given
 * scope, and the launch is cancelled along with that scope.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AssetListFilterSheetShowAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) {
    operator fun invoke() {
        scope.launch {
            AssetListFilterSheetShowEffect(sheetState)()
        }
    }
}

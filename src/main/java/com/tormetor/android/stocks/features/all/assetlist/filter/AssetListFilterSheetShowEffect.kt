/*
 * Opens the sheet, suspending until the show animation finishes or is interrupted.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.material.ModalBottomSheetState

class AssetListFilterSheetShowEffect(
    private val sheetState: ModalBottomSheetState,
) {
    suspend operator fun invoke() {
        sheetState.show()
    }
}

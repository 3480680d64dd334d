package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

class AssetListFilterSheetOpenCheck(
    private val sheetState: ModalBottomSheetState,
) {
    // True while the sheet is still shown but on its way to being hidden.
    operator fun invoke(): Boolean {
        // Stays false once the sheet is fully hidden, so it turns true only when a hide starts.
        return sheetState.currentValue != ModalBottomSheetValue.Hidden &&
                sheetState.targetValue == ModalBottomSheetValue.Hidden
    }
}

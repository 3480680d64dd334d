package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.material.ModalBottomSheetValue

internal class AssetListSheetValueChange(
    private val onDismissSheet: () -> Unit,
) : (ModalBottomSheetValue) -> Boolean {
    // Every state change is accepted; hiding the sheet also reports the dismissal.
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        // Expanded and HalfExpanded are accepted without any callback.
        if (it == ModalBottomSheetValue.Hidden) onDismissSheet()
        return true
    }
}

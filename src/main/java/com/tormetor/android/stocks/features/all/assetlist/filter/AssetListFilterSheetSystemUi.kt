/*
 * Makes the status bar transparent and sets its icon shade from the modal sheet's current value,
 * but only when lightMode is true.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

@OptIn(ExperimentalMaterialApi::class)
internal class AssetListFilterSheetSystemUi(
    private val lightMode: Boolean,
    private val sheetState: ModalBottomSheetState,
    private val systemUiController: SystemUiController,
) : () -> Unit {
    override fun invoke() {
        if (lightMode) {
            // The sheet value is read when the callback runs, so the callback must run again after
            // the sheet moves for the icons to follow it.
            val isHalfExpanded = sheetState.currentValue == ModalBottomSheetValue.HalfExpanded

            // A half-expanded sheet gives light icons, and a Hidden or Expanded sheet gives dark
            // icons.
            systemUiController.setStatusBarColor(
                color = Color.Transparent,
                darkIcons = !isHalfExpanded,
            )
        }
    }
}

/*
 * Turns a coroutine scope and a sheet state into a no-argument callback. Each call launches a new
 * coroutine in that scope, which calls c on the sheet, and the callback returns without waiting
 * for it.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class AssetListFilterSheetScope(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            sheetState.c()
        }
    }
}

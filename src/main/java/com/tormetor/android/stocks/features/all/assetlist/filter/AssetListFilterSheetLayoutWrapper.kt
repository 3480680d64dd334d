/*
 * Holds the arguments for the filter sheet layout so it can be rendered later as a plain
 * composable call. Invoking it calls AssetListFilterSheetLayout on the stored Screen and passes
 * each stored value unchanged.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.screen.Screen

internal class AssetListFilterSheetLayoutWrapper(
    private val thisAssetListFilterSheetLayout: Screen,
    private val onSelectedFilters: (List<String>) -> Unit,
    private val onError: (Any?, Any?) -> Unit,
    private val modifier: Modifier,
    private val sheetState: ModalBottomSheetState,
    private val content: @Composable () -> Unit
) {
    /**
     * The content lambda is forwarded as is, so what the sheet shows is decided by whoever built
     * this wrapper.
     */
    @Composable
    operator fun invoke() = thisAssetListFilterSheetLayout.AssetListFilterSheetLayout(
        onSelectedFilters = onSelectedFilters,
        onError = onError,
        modifier = modifier,
        sheetState = sheetState,
        content = content
    )
}

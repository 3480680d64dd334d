/*
 * Entry composable for the filter sheet that gets its view model from Hilt by default and
 * delegates everything to AssetListFilter.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import cafe.adriel.voyager.core.screen.Screen
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.network.restful.error.HttpError

@Composable
fun AssetListFilterRoute(
    screen: Screen,
    sheetState: ModalBottomSheetState,
    onSelectedFilters: (List<String>) -> Unit,
    onError: suspend (HttpError) -> AlertResult,
    modifier: Modifier,
    viewModel: AssetListFilterViewModel = hiltViewModel(),
) {
    // Sheet state, callbacks, modifier and view model pass through unchanged, and supplying
    // viewModel overrides the hiltViewModel() default.
    com.tormetor.android.stocks.features.all.assetlist.filter.AssetListFilter(
        sheetState = sheetState,
        onSelectedFilters = onSelectedFilters,
        onError = onError,
        modifier = modifier,
        viewModel = viewModel
    )
}

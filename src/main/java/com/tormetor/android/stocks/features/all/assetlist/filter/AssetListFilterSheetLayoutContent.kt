/*
 * Keeps every argument the filter sheet body needs and, when invoked with the sheet's column
 * scope, renders that body inside a ripple theme override. Each constructor value is handed
 * unchanged to AssetListFilterSheetLayoutBody, which is built anew on every invocation and then
 * invoked straight away.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.animation.core.t0_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import cafe.adriel.voyager.core.screen.Screen
import com.tormetor.android.stocks.ui.theme.BuxRippleThemeAlt

/**
 * Sheet content of the asset list filter, shown with the app's ripple theme.
 */
internal class AssetListFilterSheetLayoutContent(
    private val transition: t0_2<*>,
    private val thisAssetListFilterSheetLayout: Screen,
    private val sheetState: ModalBottomSheetState,
    private val onSelectedFilters: (List<String>) -> Unit,
    private val onError: (Any?, Any?) -> Unit,
    private val dirty: Int,
    private val density: f1.b_2,
    private val topPadding: State<*>,
) {

    @Composable
    operator fun invoke(modalBottomSheetLayout: ColumnScope) {
        // Any clickable inside the body that reads LocalRippleTheme draws its ripple with
        // BuxRippleThemeAlt.instance, while content outside this block keeps the theme provided
        // further up the tree.
        CompositionLocalProvider(LocalRippleTheme provides BuxRippleThemeAlt.instance) {
            // The trailing () invokes the freshly built body object; without it the body would be
            // created but nothing would be emitted.
            AssetListFilterSheetLayoutBody(
                modalBottomSheetLayout = modalBottomSheetLayout,
                transition = transition,
                thisAssetListFilterSheetLayout = thisAssetListFilterSheetLayout,
                sheetState = sheetState,
                onSelectedFilters = onSelectedFilters,
                onError = onError,
                dirty = dirty,
                density = density,
                topPadding = topPadding
            )()
        }
    }
}

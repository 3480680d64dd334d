/*
 * Lays out the filter sheet body so that it takes the column space left over, with a height that
 * animates to zero, half or all of that space as the bottom sheet's value changes. AssetListFilter
 * receives the animated height, the filter bar's height as top padding, and the screen, sheet
 * state and callbacks as given.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ColumnScope.AssetListFilterSheetContent(
    sheetTransition: Transition<ModalBottomSheetValue>,
    screen: Screen,
    sheetState: ModalBottomSheetState,
    onSelectedFilters: (filters: List<String>) -> Unit,
    onError: (error: Throwable, message: String?) -> Unit,
    density: Density,
    filterBarHeight: State<Dp>,
) {
    BoxWithConstraints(Modifier.weight(1f, fill = true)) {
        // This is in pixels, so each target below is converted to dp with the given density.
        val maxHeight = constraints.maxHeight
        // The spring counts as finished once it is within 0.1.dp of its target.
        val height by sheetTransition.animateDp(
            transitionSpec = {
                spring(visibilityThreshold = 0.1.dp)
            },
            label = "SheetHeight",
            targetValueByState = { state ->
                when (state) {
                    ModalBottomSheetValue.Hidden -> 0.dp
                    ModalBottomSheetValue.Expanded -> with(density) {
                        maxHeight.toDp()
                    }

                    // Halving is integer division on pixels: a 1201 px maximum gives 600 px, which
                    // is 300.dp at density 2, while Expanded gives 600.5.dp.
                    ModalBottomSheetValue.HalfExpanded -> with(density) {
                        (maxHeight / 2).toDp()
                    }
                }
            },
        )

        with(density) {
            // filterBarHeight.value is read here during composition, so a change in the bar height
            // recomposes this content.
            AssetListFilter(
                screen = screen,
                sheetState = sheetState,
                onSelectedFilters = onSelectedFilters,
                onError = onError,
                modifier = Modifier
                    .padding(top = filterBarHeight.value)
                    .height(height),
            )
        }
    }
}

/*
 * Builds the bottom sheet navigator that hosts the stocks browser. Its scrim takes the colour
 * returned by getDisabledContentColor on the current Material theme colours, its sheet is rounded
 * only at the two top corners, and its content is stocksBrowserActivityLambda1.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import com.tormetor.android.stocks.ui.theme.Spacing
import com.tormetor.android.stocks.ui.theme.getDisabledContentColor
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi

/**
 * The opt-in lets this lambda call Material APIs marked experimental without a compile error.
 */
@OptIn(ExperimentalMaterialApi::class)
internal val stocksBrowserActivityLambda2: (@Composable () -> Unit) = @Composable {
    val scrimColor = MaterialTheme.colors.getDisabledContentColor()
    BottomSheetNavigator(
        scrimColor = scrimColor,
        sheetShape = RoundedCornerShape(topStart = Spacing.mediumSpacing, topEnd = Spacing.mediumSpacing),
        content = stocksBrowserActivityLambda1
    )
}

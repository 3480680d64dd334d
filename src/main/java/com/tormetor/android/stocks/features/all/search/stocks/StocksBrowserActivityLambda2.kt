package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import com.tormetor.android.stocks.ui.theme.Spacing
import com.tormetor.android.stocks.ui.theme.getDisabledContentColor
import shape.roundedShape

/**
 * The scrim reuses the theme's disabled content color. Both roundedShape arguments are
 * Spacing.mediumSpacing, so those corners match.
 */
internal val stocksBrowserActivityLambda2: (@Composable () -> Unit) = @Composable {
    val scrimColor = getDisabledContentColor(MaterialTheme.colors)
    BottomSheetNavigator(
        scrimColor = scrimColor,
        sheetShape = roundedShape(Spacing.mediumSpacing, Spacing.mediumSpacing),
        content = stocksBrowserActivityLambda1
    )
}

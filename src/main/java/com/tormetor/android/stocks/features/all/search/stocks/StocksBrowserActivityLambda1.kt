/*
 * Supplies the bottom sheet navigator's content: a SlideNavigator that starts on a new
 * StocksBrowserScreen, so the stocks browser is the first screen shown.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import com.tormetor.android.stocks.navigation.voyager.SlideNavigator

internal val stocksBrowserActivityLambda1: (@Composable (BottomSheetNavigator) -> Unit) = @Composable { navigator ->
    SlideNavigator(
        navScreen = StocksBrowserScreen()
    )
}

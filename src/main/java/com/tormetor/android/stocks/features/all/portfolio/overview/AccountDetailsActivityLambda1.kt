/*
 * Shows a SlideNavigator whose starting screen is a new AccountDetailsScreen, composed inside the
 * scope of the BottomSheetNavigator it receives.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import com.tormetor.android.stocks.navigation.voyager.SlideNavigator

internal object AccountDetailsActivityLambda1 {

    @Composable
    operator fun invoke(it: BottomSheetNavigator) {
        SlideNavigator(
            navScreen = AccountDetailsScreen()
        )
    }
}

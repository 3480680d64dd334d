/*
 * Holds the view model, app navigator and back handler, and passes them to the savings plan search
 * screen each time this object is composed.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.navigation.navigator.AppNavigator

// Restarts SavingsPlanSearchScreen when it is recomposed.
private class SavingsPlanSearchScreenContent(
    private val viewModel: SavingsPlanSearchViewModel,
    private val appNavigator: AppNavigator,
    private val onBackClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SavingsPlanSearchScreen(viewModel, appNavigator, onBackClick)
    }
}

/*
 * Hosts the alerts list as a Voyager screen, passing a Hilt-provided AlertsListViewModel and the
 * navigator's pop as the back action to a composable of the same name.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.features.all.alert.list.AlertsListViewModel
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen

class AlertsListScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        // Throws if no Voyager Navigator encloses this screen in the composition.
        val navigator = LocalNavigator.currentOrThrow

        AlertsListScreen(
            getViewModel<AlertsListViewModel>(),
            navigator::pop
        )
    }
}

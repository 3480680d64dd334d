/*
 * Opens the add-asset screen, passing along the loaded state rebuilt with the current plan items.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import app.raltatec.navigation.OpenAddAssetScreen

internal suspend fun SavingsPlanSetupViewModel.onAddSecuritiesClickFlow() {
    val items = planItemsFlow.value.map { it.item }
    val newState = loadedState.withItems(items)
    mutableAlerts.emit(OpenAddAssetScreen(newState))
}

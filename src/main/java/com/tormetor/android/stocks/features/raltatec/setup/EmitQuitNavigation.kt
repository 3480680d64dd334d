/*
 * Forwards the given plan navigation event unchanged to the view model's alert flow.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import app.raltatec.navigation.PlanNavigationEvent

internal suspend fun SavingsPlanSetupViewModel.emitQuitNavigation(event: PlanNavigationEvent) =
    mutableAlerts.emit(event)

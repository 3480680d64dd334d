/*
 * Maps a plan-tab state to the matching navigator call; any other state does nothing.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import com.tormetor.android.stocks.navigation.navigator.AppNavigator

internal fun handleNavigationEvent(event: PlanTabState, appNavigator: AppNavigator) {
    when (event) {
        is EditPlan -> appNavigator.openSavingsPlanMainWithId(event.planId)
        is EditDraft -> appNavigator.openSavingsPlanDraft(event.plan)
        // Compared by equality with the shared empty-state instance; opens the plan screen without
        // an id.
        PlanTabEmptyState.instance -> appNavigator.openSavingsPlanMain(null)
        else -> Unit
    }
}

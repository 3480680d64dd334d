/*
 * Emits the SECOND alert on mutableAlerts, which deletePlanFlow also emits after a successful
 * delete.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import app.raltatec.navigation.QuadStateSingleton

internal suspend fun SavingsPlanSetupViewModel.closeEditPlanFlow() {
    mutableAlerts.emit(
        QuadStateSingleton.SECOND
    )
}

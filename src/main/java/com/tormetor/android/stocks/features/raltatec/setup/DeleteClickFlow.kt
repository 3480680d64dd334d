/*
 * Only emits the THIRD QuadStateSingleton alert; no plan is deleted here.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import app.raltatec.navigation.QuadStateSingleton

internal suspend fun SavingsPlanSetupViewModel.onDeleteClickFlow() =
    mutableAlerts.emit(QuadStateSingleton.THIRD)

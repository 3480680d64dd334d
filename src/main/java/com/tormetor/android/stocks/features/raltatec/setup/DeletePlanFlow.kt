/*
 * Deletes the plan described by loadedState through savingsPlanUseCase, logs a matching analytics
 * event, then emits the SECOND alert. An HttpError becomes an ErrorState event and a
 * DeletePlanTimeoutError a DeletePlanTimeoutEvent. Any other exception propagates to the caller.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import app.analytics.events.AutoInvestPlanDeleted
import app.analytics.events.SavingsPlanDraftDelete
import app.raltatec.navigation.DeletePlanTimeoutEvent
import app.raltatec.navigation.ErrorState
import app.raltatec.navigation.QuadStateSingleton
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.raltatec.usecase.DeletePlanTimeoutError

internal suspend fun SavingsPlanSetupViewModel.deletePlanFlow() {
    try {
        // Types other than Draft and Existing delete nothing, yet still reach the SECOND alert
        // below.
        when (val type = loadedState.type) {
            is SavingsPlanType.Draft -> {
                savingsPlanUseCase.deleteDraftPlan(type.id)
                eventTracker.setScreenListener(SavingsPlanDraftDelete.INSTANCE)
            }

            is SavingsPlanType.Existing -> {
                // A null plan id is passed as an empty string instead of skipping the call.
                savingsPlanUseCase.deletePlan(type.plan.id ?: "")
                eventTracker.setScreenListener(AutoInvestPlanDeleted())
            }
            else -> {}
        }

        mutableAlerts.emit(QuadStateSingleton.SECOND)
    } catch (e: HttpError) {
        mutableEvents.emit(ErrorState(e))
    } catch (e: DeletePlanTimeoutError) {
        mutableEvents.emit(DeletePlanTimeoutEvent)
    } finally {
        // The loading indicator is cleared on success and on every failure
        isLoading.value = false
    }
}

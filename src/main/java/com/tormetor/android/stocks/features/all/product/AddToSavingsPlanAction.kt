/*
 * Emits a savings plan request with the given action and the current security's id onto the view
 * model's event stream, then records an analytics event matching the action.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.analytics.manager.track
import app.analytics.events.AutoInvestItemAddedFromProfile
import app.analytics.events.AutoInvestItemRemovedFromProfile
import com.tormetor.android.stocks.common.domain.model.raltatec.SavingsPlanAction

internal class AddToSavingsPlanAction(private val model: ProductProfileViewModel, private val savingsPlanAction: SavingsPlanAction) {
    suspend operator fun invoke() {
        model.eventRequests.emit(SavingsPlan(savingsPlanAction, model.getSecurityItem().id))
        // Any action other than ADD is tracked as a removal.
        if (savingsPlanAction == SavingsPlanAction.ADD) {
            model.analyticsManager.track(AutoInvestItemAddedFromProfile())
        } else {
            model.analyticsManager.track(AutoInvestItemRemovedFromProfile())
        }
    }
}

/*
 * Bound reference on a view model: invoke casts the receiver to PlansViewModel and calls
 * navigateToCreateNewPlan, so the receiver must be a PlansViewModel.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SavingsPlanTabScreenAddNewPlanClick(
    viewModel: Any
) : FunctionReferenceImpl(0, viewModel, PlansViewModel::class.java, "onAddNewPlan", "onAddNewPlan()V", 0), Function0<Unit> {
    override fun invoke() {
        (receiver as PlansViewModel).navigateToCreateNewPlan()
    }
}

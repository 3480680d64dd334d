/*
 * Bound one-argument reference: invoke casts the receiver to PlansViewModel and passes the clicked
 * PlanTabItem to its onPlanClick, so the receiver must be that type.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SavingsPlanTabScreenPlanClick(
    viewModel: Any
) : FunctionReferenceImpl(1, viewModel, PlansViewModel::class.java, "onPlanClick", "onPlanClick(Lcom/tormetor/android/stocks/features/all/tabbar/plans/PlanItem;)V", 0), Function1<PlanTabItem, Unit> {
    override fun invoke(p0: PlanTabItem) {
        (receiver as PlansViewModel).onPlanClick(p0)
    }
}

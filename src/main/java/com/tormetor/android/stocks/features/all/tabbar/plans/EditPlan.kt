/*
 * Navigation target for editing a saved plan, identified by its id.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

internal data class EditPlan(val planId: String) : PlanTabState() {
    override fun toString(): String = "Edit(planId=$planId)"
}

/*
 * Wraps a stored draft plan as a tab list item keyed by draft id.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import com.tormetor.android.stocks.common.domain.model.raltatec.DraftPlan

internal data class DraftPlanItem(val draft: DraftPlan) : PlanTabItem {
    override val id: String = draft.draftId.toString()
}

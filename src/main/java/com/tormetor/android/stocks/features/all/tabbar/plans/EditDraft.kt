/*
 * A plan-tab state variant that carries one DraftPlan as its only value.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import com.tormetor.android.stocks.common.domain.model.raltatec.DraftPlan

data class EditDraft(val plan: DraftPlan): PlanTabState()

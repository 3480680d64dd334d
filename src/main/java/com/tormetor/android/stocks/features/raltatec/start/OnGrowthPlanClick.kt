/*
 * Click callback that forwards the growth plan's content slug to the view model's risk-based plan
 * handler.
 */
package com.tormetor.android.stocks.features.raltatec.start

import com.tormetor.android.stocks.common.domain.model.contentful.ContentSlug

class OnGrowthPlanClick(private val viewModel: SavingsPlanStartViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onRiskBasedPlanClick(ContentSlug.GrowthPlan)
    }
}

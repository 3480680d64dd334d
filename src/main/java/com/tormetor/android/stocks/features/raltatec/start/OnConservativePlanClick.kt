/*
 * Click callback that forwards the conservative plan's content slug to the view model's risk-based
 * plan handler.
 */
package com.tormetor.android.stocks.features.raltatec.start

import com.tormetor.android.stocks.common.domain.model.contentful.ContentSlug

class OnConservativePlanClick(private val viewModel: SavingsPlanStartViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onRiskBasedPlanClick(ContentSlug.ConservativePlan)
    }
}

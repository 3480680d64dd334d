package com.tormetor.android.stocks.features.all.assetlist

import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.domain.model.raltatec.create.AssetWithPercentage
import com.tormetor.android.stocks.common.domain.model.raltatec.create.CreatePlanConfiguration
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import kotlinx.coroutines.flow.FlowCollector

/**
 * Opens the savings-plan setup prefilled from a list: its assets with their shares, the amount and
 * the list's title as the plan's name.
 */
class SavingsPlanEventFlowCollector(
    private val activity: StocksBaseActivity,
    private val navigationHandler: AppNavigator,
) : FlowCollector<CreatePlanFromListEvent> {

    override suspend fun emit(value: CreatePlanFromListEvent) {
        navigationHandler.openSavingsPlanMain(
            CreatePlanConfiguration(
                savingsPlanAmount = value.savingsPlanAmount,
                assets = value.assets.filterIsInstance<AssetWithPercentage>(),
                name = activity.unbox(value.name),
            )
        )
    }
}

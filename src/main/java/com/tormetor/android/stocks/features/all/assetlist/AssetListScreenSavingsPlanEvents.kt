/*
 * Collects savings plan events from the view model while the calling coroutine runs. It hands each
 * event to one SavingsPlanEventFlowCollector, built with the activity and with appNavigator as its
 * navigation handler.
 */
package com.tormetor.android.stocks.features.all.assetlist

import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.navigation.navigator.AppNavigator

internal class AssetListScreenSavingsPlanEvents(
    private val viewModel: AssetListViewModel,
    private val appNavigator: AppNavigator,
    private val activity: StocksBaseActivity
) {
    suspend operator fun invoke() {
        viewModel.savingsPlanEventFlow.collect(
            SavingsPlanEventFlowCollector(
                activity = activity,
                navigationHandler = appNavigator
            )
        )
    }
}

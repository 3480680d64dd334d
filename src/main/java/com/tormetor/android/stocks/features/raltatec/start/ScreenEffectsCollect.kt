/*
 * Suspends while collecting the view model's event flow and hands each event to a
 * NavigationEffectCollector bound to the activity. It keeps suspending for as long as the flow
 * stays active.
 */
package com.tormetor.android.stocks.features.raltatec.start

import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.features.all.portfolio.overview.NavigationEffectCollector

class ScreenEffectsCollect(
    private val viewModel: SavingsPlanStartViewModel,
    private val activity: StocksBaseActivity
) {

    suspend operator fun invoke() {
        viewModel.eventFlow.collect(
            NavigationEffectCollector(activity, 1)
        )
    }
}

/*
 * Starts effect collection in a new coroutine of the given scope, so launchIn returns at once and
 * collection stops when that scope is cancelled.
 */
package com.tormetor.android.stocks.features.raltatec.start

import com.tormetor.android.stocks.common.app.StocksBaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScreenEffectsLaunch(
    private val viewModel: SavingsPlanStartViewModel,
    private val activity: StocksBaseActivity
) {

    fun launchIn(scope: CoroutineScope) {
        scope.launch { ScreenEffectsCollect(viewModel, activity)() }
    }
}

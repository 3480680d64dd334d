/*
 * Wires the plans view model to a lifecycle owner: two child coroutines collect navigation events
 * and errors, while the caller suspends and reloads on every resume.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Collects navigation events and errors, and reloads the plans each time the owner is resumed.
internal suspend fun CoroutineScope.observePlans(
    owner: LifecycleOwner,
    plansViewModel: PlansViewModel,
    appNavigator: AppNavigator,
    onLoadError: suspend (HttpError) -> AlertResult,
) {
    launch { plansViewModel.collectNavigationEvents(appNavigator) }
    launch { plansViewModel.collectErrors(onLoadError) }
    // repeatOnLifecycle suspends until the owner is destroyed, so both launches must come before
    // it; each drop below RESUMED cancels the running block.
    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) { plansViewModel.reloadOnResume() }
}

/*
 * Sends each navigation event to handleNavigationEvent, cancelling the earlier handling if a newer
 * event arrives first.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import kotlinx.coroutines.flow.collectLatest

internal suspend fun PlansViewModel.collectNavigationEvents(appNavigator: AppNavigator) {
    navigationEvents.collectLatest { handleNavigationEvent(it, appNavigator) }
}

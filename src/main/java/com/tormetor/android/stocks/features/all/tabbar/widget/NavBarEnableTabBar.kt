/*
 * Mirrors the expanded state into the view model's tab bar enabled flag.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.runtime.State
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import kotlinx.coroutines.delay

suspend fun NavBarEnableTabBar(viewModel: TabBarViewModel, expanded: State<Boolean>) {
    // If the calling coroutine is cancelled during this 100 ms wait, the flag is not updated.
    delay(100)
    viewModel.isTabBarEnabled.value = expanded.value
}

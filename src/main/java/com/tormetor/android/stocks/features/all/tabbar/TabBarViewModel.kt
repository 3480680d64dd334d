/*
 * Holds tab bar state. The current tab is persisted in SavedStateHandle under "EXTRA_OPEN_TAB", so
 * it survives process death. Alongside it sit a badge count from BadgeUseCase and two Compose
 * flags. selectTab writes that key, which updates selectedTabState, emits a reselection event when
 * the current tab is tapped again, and logs one analytics event per tab type.
 */
package com.tormetor.android.stocks.features.all.tabbar

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.features.all.common.badge.BadgeUseCase
import com.tormetor.android.stocks.features.all.tabbar.widget.DiscoverTab
import com.tormetor.android.stocks.features.all.tabbar.widget.NewsroomTab
import com.tormetor.android.stocks.features.all.tabbar.widget.PlansTab
import com.tormetor.android.stocks.features.all.tabbar.widget.PortfolioTab
import com.tormetor.android.stocks.features.all.tabbar.widget.TabBar
import com.tormetor.android.stocks.features.all.tabbar.widget.WatchlistTab
import session.hasNoAccount
import dagger.hilt.android.lifecycle.HiltViewModel
import app.analytics.events.NavigationTabbarMagazineTapped
import app.analytics.events.NavigationTabbarPortfolioTapped
import app.analytics.events.NavigationTabbarRaltaTecTapped
import app.analytics.events.NavigationTabbarSearchTapped
import app.analytics.events.NavigationTabbarWatchlistTapped
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.user.core.UserSession
import app.ui.inputfilter.OnceValue
import com.tormetor.android.stocks.features.all.tabbar.widget.BottomBarCreateAccountReference

@HiltViewModel
class TabBarViewModel @Inject constructor(
    private val handle: SavedStateHandle,
    userSession: UserSession,
    val analyticsManager: AnalyticsManager,
    val badgeUseCase: BadgeUseCase,
) : ViewModel() {
    internal val tabLiveData = MutableLiveData<OnceValue<TabBarSelection>>()
    /**
     * A read-only view of the same LiveData instance.
     */
    val tabLiveDataCopy: LiveData<OnceValue<TabBarSelection>> = tabLiveData
    internal val userState = userSession.userState

    /**
     * A tab already in saved state wins. Otherwise the default is WatchlistTab when
     * userSession.hasNoAccount() holds, and PortfolioTab when it does not.
     */
    val selectedTab: TabBar = handle.get<TabBar>("EXTRA_OPEN_TAB")
        ?: if (userSession.hasNoAccount()) WatchlistTab() else PortfolioTab()

    /**
     * getStateFlow stores selectedTab only when the key is missing. It then tracks every later
     * write to the key, including the one in selectTab.
     */
    val selectedTabState: StateFlow<TabBar> =
        handle.getStateFlow(
            "EXTRA_OPEN_TAB",
            selectedTab,
        )
    val isTabBarEnabled = mutableStateOf(true)
    val isHeaderExpanded = mutableStateOf(true)
    /**
     * Keeps collecting the badge count for 5 seconds after the last collector leaves, so a brief
     * gap such as a rotation does not restart it. The count reads 0 until the first value arrives.
     */
    val badgeCount: StateFlow<Int> = badgeUseCase.totalCountFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = 0,
    )

    /**
     * Has no replay, so an emit made with no active collector is lost.
     */
    private val tabSelectionEvents = MutableSharedFlow<Unit>()
    val tabSelectionFlow = tabSelectionEvents.asSharedFlow()

    fun onCreateAccountClick() = BottomBarCreateAccountReference(this).invoke()

    fun selectTab(tabBar: TabBar) {
        // Must run before the write on the next lines. For example, tapping Portfolio while
        // Portfolio is shown emits a reselection event; after the write, the check would match
        // every tap.
        if (tabBar == selectedTabState.value) {
            viewModelScope.launch {
                tabSelectionEvents.emit(Unit)
            }
        }
        handle["EXTRA_OPEN_TAB"] = tabBar
        // The when has no else, so a new TabBar subtype needs a branch here before this compiles.
        analyticsManager.setScreenListener(
            when (tabBar) {
                is PortfolioTab -> NavigationTabbarPortfolioTapped()
                is WatchlistTab -> NavigationTabbarWatchlistTapped()
                is DiscoverTab -> NavigationTabbarSearchTapped()
                is PlansTab -> NavigationTabbarRaltaTecTapped()
                is NewsroomTab -> NavigationTabbarMagazineTapped()
            },
        )
    }
}

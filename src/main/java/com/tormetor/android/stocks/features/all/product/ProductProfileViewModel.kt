package com.tormetor.android.stocks.features.all.product

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.app.navigation.AppNavigator
import com.tormetor.android.stocks.common.domain.model.contentful.ContentScreen
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.raltatec.SavingsPlanAction
import com.tormetor.android.stocks.common.domain.model.security.PriceChartData
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import com.tormetor.android.stocks.common.domain.model.security.SecurityItem
import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.domain.model.security.profile.ProfileResponse
import com.tormetor.android.stocks.common.domain.model.security.profile.SecurityStats
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.all.order.input.getScreen
import com.tormetor.android.stocks.features.all.product.chart.ProductChartMarker
import com.tormetor.android.stocks.features.all.product.chart.ProductChartUseCaseImpl
import com.tormetor.android.stocks.features.all.product.stats.ProductStatsMarker
import com.tormetor.android.stocks.features.all.product.stats.ProductStatsUseCaseImpl
import com.tormetor.android.stocks.features.all.search.results.usecase.FollowStockUseCase
import com.tormetor.android.stocks.features.all.search.results.usecase.FollowStockUseCaseImpl
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.stocks.freshchat.FreshChatHelperImpl
import com.tormetor.android.stocks.navigation.navigator.Navigator2
import com.tormetor.android.stocks.ui.button.FollowStatus
import com.tormetor.android.stocks.user.core.UserSessionImpl
import com.tormetor.android.stocks.user.core.UserSessionStorageImpl
import events.ProductProfileViewedEvent
import flows.combineFlows
import app.money.format.LocalizedFormatter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.user.core.UserSessionStorage

/**
 * Screen state for one product profile. The security comes from the screen arguments in the
 * SavedStateHandle, and the rest is loaded by fetchProfile.
 */
class ProductProfileViewModel(
    private val handle: SavedStateHandle,
    private val formatter: LocalizedFormatter,
    private val userSession: UserSession,
    private val jobIdlingResource: JobIdlingResource,
    productListener: ProductListenerImpl,
    statsUseCase: ProductStatsUseCaseImpl,
    chartUseCase: ProductChartUseCaseImpl,
    followStockUseCase: FollowStockUseCaseImpl,
    private val analyticsManager: AnalyticsManager,
    userSessionStorage: UserSessionStorageImpl,
    freshChatHelper: FreshChatHelperImpl,
    navigator: AppNavigator,
) : ViewModel() {

    /**
     * These are stored under their interface types, but several methods below cast them back to
     * the Impl classes, so any other implementation would throw ClassCastException.
     */
    private val productListener: ProductListener = productListener
    private val statsUseCase: ProductStatsMarker = statsUseCase
    private val chartUseCase: ProductChartMarker = chartUseCase
    private val followStockUseCase: FollowStockUseCase = followStockUseCase
    private val userSessionStorage: UserSessionStorage = userSessionStorage
    private val freshChatHelper: FreshChatHelper = freshChatHelper
    private val navigator: Navigator2 = navigator

    /**
     * Stays null until getStats runs, for non-equities, and when the stats request fails.
     */
    private val securityStats = MutableStateFlow<SecurityStats?>(null)
    /**
     * Defaults to true when the preference has never been written.
     */
    private val isGlossaryFirstTime =
        MutableStateFlow(userSessionStorage.sharedPreferences.getBoolean("GLOSSARY_FIRST_TIME", true))
    private val isCryptoAvailable = MutableStateFlow(false)
    private val profile = MutableStateFlow<ProfileResponse?>(null)

    /**
     * Kept in SavedStateHandle so it survives process recreation. HIDE is used until
     * fetchAlertStatus writes a value.
     */
    private val alertStatus = handle.getStateFlow("ALERT_STATUS", ProductAlertStatus.HIDE)
    private val followStatus = handle.getStateFlow("FOLLOW_STATUS", FollowStatus.LOADING)

    /**
     * There is no replay, so an emission with no active collector is lost.
     */
    private val _events = MutableSharedFlow<Unit>()
    val events = _events.asSharedFlow()

    private val _dialogEvents = MutableSharedFlow<Unit>()
    val dialogEvents = _dialogEvents.asSharedFlow()

    /**
     * The chart reloads whenever SELECTED_TIMEFRAME changes in the handle. WhileSubscribed(5000)
     * keeps upstream alive for 5 s after the last collector leaves, so a quick resubscribe does
     * not refetch. ProductNoOpDelegate is the value before the first combined emission.
     */
    val state =
        combineFlows(
            securityStats,
            (userSession as UserSessionImpl).userStateView,
            isGlossaryFirstTime,
            profile,
            isCryptoAvailable,
            handle.getStateFlow("SELECTED_TIMEFRAME", PriceChartTimeFrame.DAY).map { loadChart(it) },
        ) { stats, userState, glossaryFirstTime, profileResponse, cryptoAvailable, chart ->
            ProductProfileState(stats, userState, glossaryFirstTime, profileResponse, cryptoAvailable, chart)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ProductNoOpDelegate)

    /**
     * CancellationException is rethrown so cancelling viewModelScope still stops the coroutine.
     * Other failures become a Result that fetchProfile ignores, leaving ALERT_STATUS unchanged.
     */
    private suspend fun fetchAlertStatus(securityId: String): Result<Unit> =
        try {
            val status = (productListener as ProductListenerImpl).fetchAlertStatus(securityId)
            handle["ALERT_STATUS"] = status
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }

    /**
     * A failure leaves isCryptoAvailable at its previous value, false at first.
     */
    private suspend fun fetchCryptoAvailability(): Result<Unit> =
        try {
            isCryptoAvailable.value = (productListener as ProductListenerImpl).fetchCryptoEnabled()
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }

    /**
     * A failed request sets stats to null, the same as a non-equity security, so the UI cannot
     * tell the two apart.
     */
    private suspend fun getStats(response: ProfileResponse) {
        val result = try {
            val security = response.security
            val useCase = statsUseCase as ProductStatsUseCaseImpl
            // Stats are only available for equities
            val stats = if (security.securityType == SecurityType.EQTY) {
                useCase.statsRepository.getStats(security.id)
            } else {
                null
            }
            Result.success(stats)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
        securityStats.value = result.getOrNull()
    }

    /**
     * Only HttpError becomes a null chart; any other exception propagates into the state flow. The
     * time frame's description is the request parameter.
     */
    private suspend fun loadChart(timeFrame: PriceChartTimeFrame): Pair<PriceChartTimeFrame, PriceChartData?> {
        val chart = try {
            val securityId = getSecurityItem().id
            (chartUseCase as ProductChartUseCaseImpl).repository.getPriceChart(securityId, timeFrame.description)
        } catch (e: HttpError) {
            null
        }
        return Pair(timeFrame, chart)
    }

    /**
     * Does nothing while profile is still null.
     */
    private fun updateSecurity(quote: SecurityQuote) {
        profile.update {
            it?.copy(security = it.security.withQuote(quote))
        }
    }

    /**
     * Null before the profile loads and for any other security type.
     */
    fun getContentScreen(): ContentScreen? =
        when (profile.value?.security?.securityType) {
            SecurityType.ETF -> ContentScreen.EtfProductDetail
            SecurityType.ETC -> ContentScreen.EtcProductDetail
            SecurityType.EQTY -> ContentScreen.StockProductDetail
            SecurityType.CRYPTO -> ContentScreen.CryptoProductDetail
            else -> null
        }

    fun fetchProfile() {
        // Tracked on every call, before loading starts.
        analyticsManager.track(ProductProfileViewedEvent(getSecurityItem().id))
        val job = viewModelScope.launch {
            val securityId = getSecurityItem().id
            // The profile must load first because the stats request needs the security type and id
            // from the response.
            val response = productListener.fetchProfile(securityId)
            profile.value = response
            getStats(response)
            fetchAlertStatus(securityId)
            fetchCryptoAvailability()
        }
        // Registered so UI tests wait until this loading job completes.
        jobIdlingResource.track(job)
    }

    fun getSavingsPlanAction(): SavingsPlanAction? =
        handle.getScreen<ProductProfileScreen>().savingsPlanAction

    fun getSecurityItem(): SecurityItem = handle.getScreen<ProductProfileScreen>().item

    fun onBuySellClick(orderDirection: OrderDirection) {
        // Ignored until the profile has loaded.
        val security = profile.value?.security ?: return
        viewModelScope.launch {
            navigator.openOrderInput(security, orderDirection)
        }
    }

    fun onMarketStateClick() {
        // Both a glossary slug and a content screen are required; otherwise the click is a no-op.
        val glossarySlug = profile.value?.marketHours?.marketState?.glossarySlug() ?: return
        val screen = getContentScreen() ?: return
        viewModelScope.launch {
            navigator.openGlossary(screen, glossarySlug)
        }
    }
}

/*
 * Holds the state of one product profile screen. The saved screen arguments give the security, and
 * combine merges the profile, stats, crypto flag, glossary flag, user state and the chart for the
 * saved time frame into one state flow. Live quotes reach profileFlow through updateSecurity while
 * one of the two subscribe functions is being collected. Follow status, alert status and the
 * selected time frame live under SavedStateHandle keys, so writing a key is what updates its flow.
 * User actions become one-off values on the shared flows, which the screen must collect.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.contentful.ContentScreen
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.raltatec.SavingsPlanAction
import com.tormetor.android.stocks.common.domain.model.security.PriceChartData
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import com.tormetor.android.stocks.common.domain.model.security.SecurityItem
import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.domain.model.security.isCrypto
import com.tormetor.android.stocks.common.domain.model.security.profile.ProfileResponse
import com.tormetor.android.stocks.common.domain.model.security.profile.SecurityStats
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.all.order.input.requireScreen
import com.tormetor.android.stocks.features.all.product.chart.MarketQueryRepository
import com.tormetor.android.stocks.features.all.product.stats.ProductStatsUseCaseImpl
import com.tormetor.android.stocks.features.all.search.results.usecase.FollowStockUseCaseImpl
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.stocks.navigation.navigator.AppNavigatorFactory
import com.tormetor.android.stocks.ui.button.FollowStatus
import com.tormetor.android.stocks.user.contract.UserState
import app.analytics.events.PriceAlertEvent as ProductProfileViewedEvent
import com.tormetor.android.stocks.analytics.manager.track
import app.money.format.LocalizedFormatter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.user.core.UserSessionStorage

/**
 * Screen state for one product profile. The security comes from the screen arguments in the
 * SavedStateHandle, and the rest is loaded by [load]. What the screen must do (open the order
 * input, a test, a glossary, a sheet) goes out on [effects]; failures go out on [events].
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ProductProfileViewModel internal constructor(
    val savedStateHandle: SavedStateHandle,
    val formatter: LocalizedFormatter,
    val userSession: UserSession,
    private val jobIdlingResource: JobIdlingResource,
    internal val repository: ProductProfileUseCase,
    val statsUseCase: ProductStatsUseCaseImpl,
    private val chartUseCase: MarketQueryRepository,
    private val followStockUseCase: FollowStockUseCaseImpl,
    val analyticsManager: AnalyticsManager,
    private val userSessionStorage: UserSessionStorage,
    val freshchatManager: FreshChatHelper,
    val navigator: AppNavigatorFactory,
) : ViewModel() {

    /**
     * Null until getStats runs, and set back to null both for non-equities and when the stats call
     * fails.
     */
    private val securityStats = MutableStateFlow<SecurityStats?>(null)
    /**
     * Defaults to true when the preference has never been written; updateGlossaryFirstTime keeps
     * this flow and the stored key in step.
     */
    private val isGlossaryFirstTime =
        MutableStateFlow(userSessionStorage.sharedPreferences.getBoolean("GLOSSARY_FIRST_TIME", true))
    private val isCryptoAvailable = MutableStateFlow(false)
    /**
     * Null until the profile arrives; every change to it, including each quote written by
     * updateSecurity, re-runs the state builder.
     */
    val profileFlow = MutableStateFlow<ProfileResponse?>(null)

    /**
     * Backed by SavedStateHandle, so writing "ALERT_STATUS" or "FOLLOW_STATUS" emits here and the
     * value is kept across process recreation; the defaults are HIDE and LOADING.
     */
    val alertStatusFlow = savedStateHandle.getStateFlow("ALERT_STATUS", ProductAlertStatus.HIDE)
    val followStatusFlow = savedStateHandle.getStateFlow("FOLLOW_STATUS", FollowStatus.LOADING)

    /**
     * This flow and the two below have no replay and no buffer: an emit with no collector is
     * dropped, and with a collector it suspends until that collector has taken the value.
     */
    val eventRequests = MutableSharedFlow<ProductProfileState>()
    val events = eventRequests.asSharedFlow()

    val chartRequests = MutableSharedFlow<ProductProfileEvent>()
    val effects = chartRequests.asSharedFlow()

    private val timeFrameRequests = MutableSharedFlow<PriceChartTimeFrame>()
    val chartRequestsReadOnly = timeFrameRequests.asSharedFlow()

    /** US stocks: US market data activated, and (for a guest) the terms accepted. */
    val userSettings = UsStockSettings(userSession)

    /**
     * combine waits until all six sources have emitted once, so the state stays
     * ProductNoOpDelegate.instance until the first loadChart for the saved frame (DAY by default)
     * returns. After that, each SELECTED_TIMEFRAME change loads a new chart. The casts follow the
     * order of the sources. WhileSubscribed(5000) stops the upstream five seconds after the last
     * collector leaves.
     */
    val state: StateFlow<ProductDelegate> =
        combine(
            securityStats,
            userSession.userState,
            isGlossaryFirstTime,
            profileFlow,
            isCryptoAvailable,
            savedStateHandle.getStateFlow("SELECTED_TIMEFRAME", PriceChartTimeFrame.DAY).map { loadChart(it) },
        ) { values ->
            @Suppress("UNCHECKED_CAST")
            ProductProfileStateBuilder(this).invoke(
                values[0] as SecurityStats?,
                values[1] as UserState,
                values[2] as Boolean,
                values[3] as ProfileResponse?,
                values[4] as Boolean,
                values[5] as Pair<PriceChartTimeFrame, PriceChartData?>,
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ProductNoOpDelegate.instance)

    /**
     * CancellationException is rethrown so cancelling viewModelScope still stops the coroutine.
     * Other failures become a Result that is ignored, leaving ALERT_STATUS unchanged.
     */
    suspend fun fetchAlertStatus(marketId: String): Result<Unit> =
        try {
            // Writing the key makes alertStatusFlow emit the new status.
            savedStateHandle["ALERT_STATUS"] = repository.fetchAlertStatus(marketId)
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }

    suspend fun fetchCryptoAvailability(): Result<Unit> =
        try {
            // On failure the flag keeps its previous value, which is false at start.
            isCryptoAvailable.value = repository.fetchCryptoEnabled()
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }

    suspend fun getStats(response: ProfileResponse) {
        val result = try {
            val security = response.security
            // Stats are only available for equities
            val stats = if (security.securityType == SecurityType.EQTY) {
                statsUseCase.stats.getSecurityStats(security.id)
            } else {
                null
            }
            Result.success(stats)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
        // getOrNull turns a failure into null, so the state cannot tell a failed load from a
        // non-equity security.
        securityStats.value = result.getOrNull()
    }

    suspend fun loadChart(timeFrame: PriceChartTimeFrame): Pair<PriceChartTimeFrame, PriceChartData?> {
        val chart = try {
            // Only HttpError becomes a null chart, and the time frame is still returned, so the
            // state knows which frame the missing chart belongs to.
            val securityId = getSecurityItem().id
            chartUseCase.marketQueryService.getPriceGraph(securityId, timeFrame.description)
        } catch (e: HttpError) {
            null
        }
        return Pair(timeFrame, chart)
    }

    fun updateSecurity(quote: SecurityQuote) {
        profileFlow.update {
            // If no profile has loaded yet, the value stays null, so quotes that arrive before the
            // profile are dropped.
            it?.copy(security = it.security.withQuote(quote))
        }
    }

    fun getContentScreen(): ContentScreen? =
        when (profileFlow.value?.security?.securityType) {
            SecurityType.ETF -> ContentScreen.EtfProductDetail
            SecurityType.ETC -> ContentScreen.EtcProductDetail
            SecurityType.EQTY -> ContentScreen.StockProductDetail
            SecurityType.CRYPTO -> ContentScreen.CryptoProductDetail
            else -> null
        }

    /** Loads the profile, then its stats, alert status and the crypto flag. */
    fun load() {
        analyticsManager.track(ProductProfileViewedEvent(getSecurityItem().id))
        // Launched in viewModelScope, so the fetch is cancelled when the ViewModel is cleared; the
        // job is registered with jobIdlingResource.
        val job = viewModelScope.launch { FetchProfileAction(this@ProductProfileViewModel).invoke(this) }
        jobIdlingResource.track(job)
    }

    /** Follows the security's quotes, orders, position, market and alerts while collected. */
    suspend fun subscribeToEvents() {
        // Keyed by security id, so quotes written back through updateSecurity do not restart the
        // subscription. flatMapLatest cancels the old event stream when the id changes, and a null
        // profile subscribes to nothing.
        profileFlow.map { it?.security }.distinctUntilChangedBy { it?.id }
            .flatMapLatest { security -> security?.let { repository.subscribeToAllItemEvents(it) } ?: emptyFlow() }
            .collect(ProductUpdateCollector(this, 1))
    }

    /** The fullscreen chart follows only the security's quotes. */
    suspend fun subscribeToSecurityUpdateEvents() {
        // Keyed by identifier for the same reason: updateSecurity rewrites profileFlow, but the
        // quote stream restarts only when the identifier changes.
        profileFlow.map { it?.security?.identifier }.distinctUntilChanged()
            .flatMapLatest { id -> id?.let { repository.subscribeToStockQuoteEvents(it) } ?: emptyFlow() }
            .collect { updateSecurity(it) }
    }

    /**
     * The as-cast throws ClassCastException when the saved screen is not a ProductProfileScreen;
     * getSecurityItem below has the same precondition.
     */
    fun getSavingsPlanAction(): SavingsPlanAction? =
        (savedStateHandle.requireScreen() as ProductProfileScreen).savingsPlanAction

    fun getSecurityItem(): SecurityItem = (savedStateHandle.requireScreen() as ProductProfileScreen).item

    /**
     * Buy or sell: a blocked user is sent to the support chat, a user without an account gets the
     * onboarding card. Otherwise the order input opens,
     * behind the crypto or ETF test while the user hasn't accepted its agreement.
     */
    fun onBuySellClick(orderDirection: OrderDirection) {
        // Nothing is emitted until the profile has loaded.
        val security = profileFlow.value?.security ?: return
        viewModelScope.launch {
            val user = userSession.userResponse.value
            chartRequests.emit(
                when {
                    // The branches are tried in order, so a blocked user never reaches the
                    // onboarding or test checks, and a guest never reaches the tests.
                    userSession.userState.value == UserState.BLOCKED -> ProductProfileDefaultEvent.quaternary
                    userSession.userState.value.let { it == UserState.GUEST || it == UserState.ONBOARDING } -> OpenOnboarding(security)
                    // The tests apply only to BUY, and only to an explicit false. A missing user
                    // response gives null and goes to BuySell, and selling crypto with
                    // cryptoAgreementAccepted false also opens BuySell.
                    orderDirection == OrderDirection.BUY && security.isCrypto() && user?.cryptoAgreementAccepted == false ->
                        CryptoPropTest(security, orderDirection)
                    orderDirection == OrderDirection.BUY && security.securityType == SecurityType.ETF && user?.etfAgreementAccepted == false ->
                        EtfPropTest(security, orderDirection)
                    else -> BuySell(security, orderDirection)
                }
            )
        }
    }

    fun onMarketStateClick() {
        // No market hours type, no slug or no content screen returns without emitting.
        val glossarySlug = profileFlow.value?.marketHours?.type?.glossarySlug() ?: return
        val screen = getContentScreen() ?: return
        viewModelScope.launch {
            emitMarketStateClick(screen, glossarySlug)
        }
    }

    fun selectTimeFrame(timeFrame: PriceChartTimeFrame) {
        // Only emits a request on chartRequestsReadOnly; the chart reloads only when
        // onTimeFrameSelected writes SELECTED_TIMEFRAME.
        viewModelScope.launch { timeFrameRequests.emit(timeFrame) }
    }

    fun onTimeFrameSelected(timeFrame: PriceChartTimeFrame) {
        // This write feeds the state flow, which calls loadChart with the new frame.
        savedStateHandle["SELECTED_TIMEFRAME"] = timeFrame
    }

    suspend fun onAlertClick(profile: ProfileResponse) = AlertClickAction(this, profile).invoke()

    /** Follows or unfollows; the button shows LOADING until the backend has answered. */
    suspend fun onFollowingClick() {
        // Read before LOADING is written. In the initial LOADING state this counts as not
        // following, so the click follows.
        val following = followStatusFlow.value == FollowStatus.FOLLOWING
        savedStateHandle["FOLLOW_STATUS"] = FollowStatus.LOADING
        try {
            if (following) followStockUseCase.repository.unfollowStock(getSecurityItem().id)
            else followStockUseCase.repository.followStock(getSecurityItem().id)
            // Example: FOLLOWING goes to LOADING, unfollowStock succeeds, then the status becomes
            // NOT_FOLLOWING.
            savedStateHandle["FOLLOW_STATUS"] = if (following) FollowStatus.NOT_FOLLOWING else FollowStatus.FOLLOWING
        } catch (e: HttpError) {
            // On HttpError the button returns to its previous status, with a previous LOADING
            // restored as NOT_FOLLOWING, and the error goes out on events.
            savedStateHandle["FOLLOW_STATUS"] = if (following) FollowStatus.FOLLOWING else FollowStatus.NOT_FOLLOWING
            eventRequests.emit(FollowingError(e))
        }
    }

    suspend fun openFullscreen() = emitOpenFullscreen()

    suspend fun onEditSavingsPlanClick() {
        // Uses only the first plan id; with no profile or no plans nothing is emitted.
        val planId = profileFlow.value?.securityPlanIds?.firstOrNull() ?: return
        chartRequests.emit(EditSavingsPlan(planId))
    }

    fun updateGlossaryFirstTime(firstTime: Boolean) {
        // The flow is set first so the state changes at once; apply() then writes the preference
        // asynchronously under the same key that is read at start.
        isGlossaryFirstTime.value = firstTime
        userSessionStorage.sharedPreferences.edit().putBoolean("GLOSSARY_FIRST_TIME", firstTime).apply()
    }
}

/** The US-stock settings of the user: whether US stocks show, and whether a guest accepted their terms. */
class UsStockSettings(private val userSession: UserSession) {
    /** A guest sees US stocks with delayed data; a signed-up user once US market data is activated. */
    fun isUsStock(): Boolean = userSession.userState.value == UserState.GUEST ||
        userSession.userResponse.value?.usMarketDataSubscriptionActivated == true

    /** A guest accepts the US-stock terms on each product page; a signed-up user did at sign-up. */
    fun hasAcceptedAgreements(): Boolean = userSession.userState.value != UserState.GUEST
}

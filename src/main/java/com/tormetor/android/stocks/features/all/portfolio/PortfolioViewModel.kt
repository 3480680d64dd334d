/*
 * Turns the signed-in user's portfolio into screen state for a portfolio screen. Four flows feed
 * uiState through PortfolioStateBuilder: the user state, the asset headers, the display mode kept
 * in the saved state, and mutablePortfolio. chartFlow pairs the same portfolio with a chart that
 * is fetched again only when the saved time frame changes, so a portfolio event does not trigger a
 * new fetch. Each user state runs loadData, which starts a load only for a deposit-ready or
 * blocked user. Websocket events apply through onPortfolioChange, and only once a portfolio is
 * present.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.common.domain.model.portfolio.Portfolio
import com.tormetor.android.stocks.common.domain.model.position.SecurityPosition
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.domain.model.security.isUsListed
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.utils.format.decimal.DecimalFormatOptions
import com.tormetor.android.stocks.common.utils.format.percentage.formatPercentage
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.crm.toBoxedString
import com.tormetor.android.stocks.features.all.common.repository.assetheaders.AssetHeadersRepository
import com.tormetor.android.stocks.features.all.common.stock.SecurityDisplayMode
import com.tormetor.android.stocks.features.all.portfolio.chart.ChartState
import com.tormetor.android.stocks.features.all.portfolio.chart.GetAccountChartUseCase
import com.tormetor.android.stocks.features.all.whatsnew.WhatsNewContentSource
import com.tormetor.android.stocks.user.contract.UserState
import com.tormetor.android.stocks.common.domain.model.position.allTimeReturn
import com.tormetor.android.stocks.common.domain.model.position.positionValue
import com.tormetor.android.stocks.common.domain.model.position.todayReturn
import app.analytics.events.PortfolioScreen2
import app.money.format.LocalizedFormatter
import app.portfolio.state.LoadingState
import app.portfolio.state.NavigationEvent
import app.portfolio.state.PortfolioState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.onboarding3.MgmEntryPointVars
import com.tormetor.android.stocks.user.core.UserSession
import whatsnew.WhatsNew

/**
 * A quantity format block that sets no options, so share counts use the formatter's defaults.
 */
private val PlainQuantity = { _: DecimalFormatOptions -> }

/**
 * Builds the portfolio screen from the user state, the asset headers, the display mode and the
 * loaded portfolio, which the websocket events keep current; the account chart follows the
 * selected time frame. A data refresh starts whenever a user state arrives.
 */
class PortfolioViewModel(
    val savedStateHandle: SavedStateHandle,
    internal val accountService: GetPortfolioUseCase,
    internal val whatsNewRepository: WhatsNewContentSource,
    val userSession: UserSession,
    val formatter: LocalizedFormatter,
    private val jobIdlingResource: JobIdlingResource,
    val analyticsManager: AnalyticsManager,
    val assetHeadersRepository: AssetHeadersRepository,
    val portfolioRepository: PortfolioReducerImpl,
    private val chartRepository: GetAccountChartUseCase,
    leanplumManager: LeanplumManagerImpl
) : ViewModel() {

    /**
     * Used only by loadChart, to log chart fetches that fail with an HttpError.
     */
    private val logger = org.slf4j.LoggerFactory.getLogger("PortfolioViewModel")

    /**
     * Stored under "DISPLAY_MODE_KEY", so the mode survives process recreation; with nothing
     * stored it starts as PERFORMANCE_TODAY, and toAssetItem uses it to pick today's or all-time
     * return.
     */
    val displayMode = savedStateHandle.getStateFlow("DISPLAY_MODE_KEY", SecurityDisplayMode.PERFORMANCE_TODAY)

    /** The last loaded portfolio, with the websocket events folded in; null until it has loaded. */
    internal val mutablePortfolio = MutableStateFlow<Portfolio?>(null)

    /** The what's-new items shown under the chart; null when there are none. */
    internal val mutableChartState = MutableStateFlow<WhatsNew?>(null)
    /**
     * Read-only view of the what's-new items for the screen.
     */
    val chartState = mutableChartState.asStateFlow()

    /**
     * With the default settings nothing is replayed, so an error emitted while no collector is
     * active is lost.
     */
    internal val mutableEvents = MutableSharedFlow<HttpError>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Navigation events follow the same rule: none is replayed to a collector that subscribes
     * later.
     */
    internal val mutableRefreshEvents = MutableSharedFlow<NavigationEvent>()
    val refreshEvents = mutableRefreshEvents.asSharedFlow()

    /**
     * Button text from the CRM variable, built together with the bundled string resource passed
     * alongside it.
     */
    val mgmButtonText = leanplumManager.toBoxedString(
        MgmEntryPointVars.portfolioButtonTitle,
        BoxedString.Simple(R.string.mgm_vertical_free_share_button)
    )

    /**
     * The account chart of the selected time frame (the first one the backend offers until one is
     * picked), with the live portfolio value in front of its history.
     */
    val chartFlow: StateFlow<ChartState?> = combine(
        mutablePortfolio,
        savedStateHandle.getStateFlow<PriceChartTimeFrame?>("SELECTED_TIMEFRAME", null)
            .map { timeFrame -> loadChart(timeFrame) }
    ) { portfolio, chart ->
        chartStateOf(portfolio, chart)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * combine emits only after all four sources have emitted, so the screen shows LoadingState
     * until then. WhileSubscribed(5_000) keeps the upstream alive for five seconds after the last
     * collector leaves, so a configuration change does not restart it. Each emission builds a
     * fresh PortfolioStateBuilder over this view model.
     */
    val uiState: StateFlow<PortfolioState> = combine(
        userSession.userState,
        assetHeadersRepository.data,
        displayMode,
        mutablePortfolio
    ) { userState, assetHeaders, displayMode, portfolio ->
        PortfolioStateBuilder(this)(userState, assetHeaders, displayMode, portfolio)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = LoadingState.INSTANCE
    )

    init {
        viewModelScope.launch {
            // loadData returns right after launching its job, so collectLatest has nothing to
            // cancel. A second user state starts a second load while the first may still be
            // running.
            userSession.userState.collectLatest {
                loadData()
            }
        }
    }

    /**
     * A null chart from the repository gives null, and an HttpError becomes RefreshErrorState. Any
     * other exception propagates into chartFlow.
     */
    internal suspend fun loadChart(timeFrame: PriceChartTimeFrame?): PortfolioViewState? = try {
        val data = chartRepository.fetchChart(timeFrame)
        data?.let { PortfolioChartSuccess(data) }
    } catch (error: HttpError) {
        logger.error("Loading account chart data failed: $error")
        // The first argument is false only for the error code "ACCOUNT_VALUE_SERVICE_001" and true
        // for every other code.
        RefreshErrorState(
            error.errorCode != "ACCOUNT_VALUE_SERVICE_001",
            timeFrame
        )
    }

    fun loadData() {
        // Checks the user state computed now rather than the value just emitted, and skips loading
        // for any user who is neither deposit-ready nor blocked.
        if (userSession.computeUserState().isDepositReadyOrBlocked().not()) return
        val job = viewModelScope.launch { loadDataOrEmitError() }
        // Tracking the job lets test idling wait until the load finishes.
        jobIdlingResource.track(job)
        // Runs on every accepted load, not just the first one.
        analyticsManager.setEventListener(PortfolioScreen2())
    }

    /** Folds one websocket event into the loaded portfolio; events before the first load are dropped. */
    fun onPortfolioChange(event: PortfolioPlaceholder) {
        // The reduced portfolio replaces the current value, and uiState and chartFlow pick it up;
        // StateFlow skips a result equal to the current value.
        mutablePortfolio.value?.let { mutablePortfolio.value = portfolioRepository.reduce(event, it) }
    }

    /**
     * One holding as a row: its quantity, its value and its performance in [displayMode]. A
     * US-listed security shows "-" while the user may not see US prices.
     */
    fun toAssetItem(
        securityPosition: SecurityPosition,
        usMarketsEnabled: Boolean,
        displayMode: SecurityDisplayMode
    ): AssetItem {
        val security = securityPosition.security
        val position = securityPosition.position
        // This one flag replaces both the value and the performance with "-".
        val isUsListed = security.isUsListed(usMarketsEnabled)

        // Every security type gets the shares label, because the when has only an else branch. The
        // plural form comes from quantity.toInt(), which truncates: 1.5 shares picks the form for
        // 1, while the number shown is formatted from the full 1.5.
        return AssetItem(
            id = security.id,
            country = security.country,
            name = security.name,
            securityTypeLabel = when (security.securityType) {
                else -> BoxedString.Plural(
                    R.plurals.order_details_title_shares_plural_v2,
                    position.quantity.toInt(),
                    *arrayOf(formatter.format(position.quantity, PlainQuantity))
                )
            },
            value = if (isUsListed) {
                "-"
            } else {
                formatter.format(positionValue(position, security), AssetValueStyle)
            },
            performance = when {
                isUsListed -> "-"
                // PERFORMANCE_TODAY shows today's return, and every other mode falls through to
                // the all-time return.
                displayMode == SecurityDisplayMode.PERFORMANCE_TODAY ->
                    formatter.formatPercentage(todayReturn(position, security))

                else -> formatter.formatPercentage(allTimeReturn(position, security))
            }
        )
    }
}

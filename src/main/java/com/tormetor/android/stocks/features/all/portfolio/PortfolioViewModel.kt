package com.tormetor.android.stocks.features.all.portfolio

import androidx.camera.core.d_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.common.domain.model.position.SecurityPosition
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.domain.model.security.isUsListed
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.decimal.format
import com.tormetor.android.stocks.common.utils.format.decimal.formatNumber
import com.tormetor.android.stocks.common.utils.format.percentage.formatPercentage
import com.tormetor.android.stocks.crm.LeanplumManager
import com.tormetor.android.stocks.crm.toBoxedString
import com.tormetor.android.stocks.features.all.common.repository.assetheaders.AssetHeader
import com.tormetor.android.stocks.features.all.common.repository.assetheaders.AssetHeadersSource
import com.tormetor.android.stocks.features.all.common.stock.SecurityDisplayMode
import com.tormetor.android.stocks.features.all.portfolio.chart.ChartDefaultState
import com.tormetor.android.stocks.features.all.portfolio.chart.GetAccountChartUseCase
import com.tormetor.android.stocks.features.all.whatsnew.WhatsNewContentSource
import com.tormetor.android.stocks.user.contract.UserState
import com.google.android.gms.internal.mlkit_vision_face.d9_2
import events.PortfolioScreen
import app.money.format.LocalizedFormatter
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.onboarding3.MgmEntryPointVars
import app.portfolio.state.LoadingState
import com.tormetor.android.stocks.user.core.UserSession

/**
 * Builds the portfolio screen from user state, asset headers, display mode and chart requests, and
 * starts a data refresh whenever a user state arrives.
 */
internal class PortfolioViewModel(
    private val handle: SavedStateHandle,
    private val accountService: AccountService,
    private val whatsNewRepository: WhatsNewContentSource,
    private val userSession: UserSession,
    private val formatter: LocalizedFormatter,
    private val jobIdlingResource: JobIdlingResource,
    private val analyticsManager: AnalyticsManager,
    private val assetHeadersRepository: AssetHeadersSource,
    private val stockRepository: PortfolioRepository,
    private val chartRepository: GetAccountChartUseCase,
    leanplumManager: LeanplumManager
) : ViewModel() {

    private val logger = xl.c_2.c("PortfolioViewModel")

    /**
     * Kept in SavedStateHandle, so the chosen mode survives process recreation; it starts as
     * PERFORMANCE_TODAY.
     */
    val displayMode = handle.getStateFlow("DISPLAY_MODE_KEY", SecurityDisplayMode.PERFORMANCE_TODAY)

    /**
     * Null or empty means no chart was requested, and chartFlow then stays at ChartDefaultState
     * whatever timeframe is selected.
     */
    private val chartRequests = MutableStateFlow<Set<PriceChartTimeFrame>?>(null)
    private val mutableChartState = MutableStateFlow<ChartState?>(null)
    val chartState = mutableChartState.asStateFlow()

    private val mutableEvents = MutableSharedFlow<PortfolioEvent>()
    val events = mutableEvents.asSharedFlow()

    private val mutableRefreshEvents = MutableSharedFlow<RefreshEvent>()
    val refreshEvents = mutableRefreshEvents.asSharedFlow()

    val mgmButtonText = leanplumManager.toBoxedString(
        key = MgmEntryPointVars.portfolioButtonTitle,
        defaultValue = BoxedString.Simple(R.string.mgm_vertical_free_share_button)
    )

    /**
     * A null selected timeframe, or a chart fetch that returns null, also falls back to
     * ChartDefaultState.
     */
    private val chartFlow = combine(
        chartRequests,
        handle.getStateFlow<PriceChartTimeFrame?>("SELECTED_TIMEFRAME", null)
            .map { timeFrame -> timeFrame?.let { loadChart(it) } }
    ) { requests, chart ->
        if (requests.isNullOrEmpty()) ChartDefaultState else chart ?: ChartDefaultState
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ChartDefaultState)

    /**
     * chartFlow is read as its current value rather than combined, so a new chart shows only once
     * one of these four inputs emits; chartRequests is here only to trigger that.
     */
    val uiState = combine(
        userSession.userStateView,
        assetHeadersRepository.assetHeaders,
        displayMode,
        chartRequests
    ) { userState, assetHeaders, displayMode, _ ->
        val currentUser = userState ?: return@combine LoadingState

        // Users who are neither deposit-ready nor blocked get NoDepositState instead of figures.
        if (!currentUser.isDepositReadyOrBlocked()) return@combine NoDepositState

        PortfolioSuccessViewState(
            portfolioChartState = chartFlow.value,
            headlines = currentUser.assets.map { it.toHeadlineViewState(assetHeaders) }.groupBy { it.id },
            data = calculateAccountValue(
                userState = currentUser,
                assetHeaders = assetHeaders,
                isUsMarketsAvailable = true,
                displayMode = displayMode
            )
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = LoadingState
    )

    init {
        viewModelScope.launch {
            // loadData only launches the refresh and returns, so collectLatest cancelling it on
            // the next emission leaves the refresh job running in viewModelScope.
            userSession.userStateView.filterNotNull().collectLatest {
                loadData()
            }
        }
    }

    /**
     * Only HttpError is caught; other exceptions reach the collector of the timeframe flow.
     */
    private suspend fun loadChart(timeFrame: PriceChartTimeFrame): PortfolioViewState? = try {
        val data = chartRepository.fetchChart(timeFrame)
        data?.let { PortfolioChartSuccess(data) }
    } catch (error: HttpError) {
        logger.error("Loading account chart data failed: $error")
        RefreshErrorState(
            isRetryAvailable = error.errorCode != "ACCOUNT_VALUE_SERVICE_001",
            timeFrame = timeFrame
        )
    }

    internal fun loadData() {
        // Reads the current user state directly, so a call from outside init is also skipped
        // without a deposit-ready or blocked user.
        if (userSession.computeUserState().isDepositReadyOrBlocked().not()) return
        val job = viewModelScope.launch { stockRepository.refresh() }
        // Tracking the job lets tests wait until the refresh has finished.
        jobIdlingResource.track(job)
        // Recorded on every load that passes the guard, so once per user-state emission.
        analyticsManager.record(PortfolioScreen())
    }

    private fun SecurityPosition.toAssetItem(
        usMarketsEnabled: Boolean,
        displayMode: SecurityDisplayMode
    ): AssetItem {
        val isUsListed = security.isUsListed(usMarketsEnabled)
        val security = this.security
        val position = this.position

        return AssetItem(
            id = security.id,
            country = security.country,
            name = security.name,
            quantity = when (security.securityType) {
                // Funds show a plain quantity with the security's own decimals; other types use
                // the shares plural.
                SecurityType.FUNDS -> BoxedString.Plain(
                    formatter.formatNumber(position.quantity) {
                        decimalPlaces = this@toAssetItem.security.quantityDecimals
                    }
                )

                else -> BoxedString.Plural(
                    resId = R.plurals.order_details_title_shares_plural_v2,
                    quantity = d_2.q(position.quantity),
                    args = arrayOf(formatter.format(position.quantity))
                )
            },
            dailyProfitAndLoss = if (isUsListed) {
                "-"
            } else {
                formatter.format(d9_2.r(position, security), options = { style = FormatStyle.UserValue })
            },
            profitAndLossPercentage = when {
                isUsListed -> "-"
                displayMode == SecurityDisplayMode.PERFORMANCE_TODAY ->
                    formatter.formatPercentage(d9_2.p(position, security))

                else -> formatter.formatPercentage(d9_2.a(position, security))
            }
        )
    }

    private fun calculateAccountValue(
        userState: UserState,
        assetHeaders: List<AssetHeader>,
        isUsMarketsAvailable: Boolean,
        displayMode: SecurityDisplayMode
    ): PortfolioPageState {
        val assets = userState.assets
        val cash = userState.cash.formatTo2DecimalDigits()
        val bonusCash = userState.bonusCash.formatTo2DecimalDigits()
        val withdrawCash = userState.withdrawCash.formatTo2DecimalDigits()
        // US-listed assets are left out, and each asset is rounded to two digits before summing.
        val currentNetWorth = assets.filter { it.security.isUsListed(isUsMarketsAvailable).not() }
            .sumOf { it.asCurrentNetWorthMoney().formatTo2DecimalDigits() }
        val todayPnL = calculateTodayPnL(assets, assetHeaders, isUsMarketsAvailable)
            .formatTo2DecimalDigits()
        // For example, cash 100.00 and net worth 250.50 give 350.50.
        val accountValue = cash + currentNetWorth
        val hasAssets = assets.isNotEmpty()
        // Gates availableToInvest on the total, not on cash alone.
        val hasCash = accountValue > BigDecimal.ZERO
        val hasTotalValue = cash > BigDecimal.ZERO || currentNetWorth > BigDecimal.ZERO
        // True when any asset is US-listed or withdrawCash is positive; with no assets, only
        // withdrawCash decides.
        val hasTotalPnl =
            assets.all { it.security.isUsListed(isUsMarketsAvailable).not() }.not() || withdrawCash > BigDecimal.ZERO
        return PortfolioPageState(
            profitAndLossToday = when {
                todayPnL.isEmpty() -> "-"

                // Also taken for an empty asset list, since all() is true then; shows a percentage
                // instead of an amount.
                assets.all { it.security.isUsListed(isUsMarketsAvailable) } -> when (displayMode) {
                    SecurityDisplayMode.PERFORMANCE_TODAY -> formatter.formatPercentage {
                        val openTotal = assets.sumOf { it.asOpenTotalMoney() }
                        val openTotalSec = assets.sumOf { it.asOpenTotalMoneyInSec(openTotal) }

                        if (openTotal == BigDecimal.ZERO) BigDecimal.ZERO else openTotalSec.segregateAmount(openTotal).roundToTwoDigits()
                    }

                    SecurityDisplayMode.CURRENCY, SecurityDisplayMode.TOTAL_PERFORMANCE -> formatter.formatPercentage {
                        val accountValueUsd = assets.sumOf { it.asBaseCostTotalMoney() }
                        if (accountValueUsd == BigDecimal.ZERO) BigDecimal.ZERO else todayPnL.segregateAmount(accountValueUsd).roundToTwoDigits()
                    }
                }

                else -> formatter.format(
                    amount = todayPnL,
                    options = {
                        style = FormatStyle.UserValue
                        withPlusPrefix = true
                    }
                )
            },
            interestRate = if (isUsMarketsAvailable.not()) {
                // Reached only when US markets are unavailable and some asset is US-listed.
                if (assets.any { it.security.isUsListed(isUsMarketsAvailable) }) {
                    formatter.formatPercentage(userState.interestRate, PortfolioViewModelCalculateAccountValue1)
                } else {
                    "-"
                }
            } else "-",
            accountValue = formatter.format(accountValue, PortfolioViewModelCalculateAccountValue2).takeIf { hasTotalValue },
            availableToInvest = formatter.format(cash, PortfolioViewModelCalculateAccountValue3).takeIf { hasCash },
            cryptoAccountValue = if (hasTotalPnl) {
                // CURRENCY shows the net-worth amount; the other modes show the summed per-asset
                // ratio as a percentage.
                when (displayMode) {
                    SecurityDisplayMode.CURRENCY -> formatter.format(currentNetWorth, PortfolioViewModelCalculateAccountValue3)
                    SecurityDisplayMode.PERFORMANCE_TODAY, SecurityDisplayMode.TOTAL_PERFORMANCE -> {
                        val assetSum = assets.sumOf {
                            it.position.openTotal.segregateAmount(it.asBaseCostTotalMoney())
                        }
                        formatter.formatPercentage { assetSum.roundToTwoDigits() }
                    }
                }
            } else "-",
            useroperations = assets.takeIf { hasAssets }?.map { it.toAssetItem(isUsMarketsAvailable, displayMode) }.orEmpty()
        )
    }
}

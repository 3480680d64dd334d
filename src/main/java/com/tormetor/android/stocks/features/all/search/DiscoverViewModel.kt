package com.tormetor.android.stocks.features.all.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.asset.Filters
import com.tormetor.android.stocks.common.domain.model.contentful.ContentCarouselType
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.SecurityItem
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.contentful.services.marketindices.DefaultMarketIndicesService
import com.tormetor.android.stocks.contentful.services.marketindices.MarketIndicesService
import com.tormetor.android.stocks.features.all.guide.DefaultGettingStartedRepository
import com.tormetor.android.stocks.features.all.guide.GettingStartedRepository
import com.tormetor.android.stocks.features.all.guide.GettingStartedStepType
import com.tormetor.android.stocks.features.all.product.chart.MarketQueryRepository
import com.tormetor.android.stocks.features.all.search.guideentry.GuideEntryUiState
import com.tormetor.android.stocks.user.core.DefaultUserPreferences
import com.tormetor.android.stocks.user.core.DefaultUserSession
import com.google.android.gms.internal.mlkit_vision_barcode.i6_2
import discovery.CarouselList
import search2.ContentCarousel
import search2.DiscoveryConfiguration
import search2.MoversRequest
import events.DiscoverItemClicked
import app.analytics.events.DiscoveryScreen
import app.analytics.events.GettingStartedGuideOpened
import app.carousel.HeroCarouselItem
import indices.MarketIndex
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import market.SecurityRepository
import app.prefs.SettingKey
import com.tormetor.android.stocks.user.core.UserSession
import settings.DefaultDiscoverySettings
import settings.DiscoverySettings

class DiscoverViewModel(
    private val userSession: UserSession,
    private val analyticsManager: AnalyticsManager,
    discoverRepository: DefaultDiscoverRepository,
    securityRepository: MarketQueryRepository,
    private val jobIdlingResource: JobIdlingResource,
    gettingStartedRepository: DefaultGettingStartedRepository,
    discoverySettings: DefaultDiscoverySettings,
    marketIndicesService: DefaultMarketIndicesService,
) : ViewModel() {

    /**
     * The injected concrete types are kept behind their interfaces; the load methods cast back
     * where they need concrete members.
     */
    private val discoverRepository: DiscoverRepository = discoverRepository
    private val securityRepository: SecurityRepository = securityRepository
    private val gettingStartedRepository: GettingStartedRepository = gettingStartedRepository
    private val discoverySettings: DiscoverySettings = discoverySettings
    private val marketIndicesService: MarketIndicesService = marketIndicesService

    private val _assetTypes = MutableStateFlow<List<SecurityType>>(emptyList())
    val assetTypes = _assetTypes.asStateFlow()

    /**
     * Starts as not loaded, not dismissed, not completed, with zero progress and no title or icon.
     */
    private val _guideEntry = MutableStateFlow(GuideEntryUiState(false, false, false, 0f, null, null))
    val guideEntry = _guideEntry.asStateFlow()

    private val _movers = MutableStateFlow<List<Security>>(emptyList())
    /**
     * Null until the mapped flow emits. WhileSubscribed(5000) keeps the upstream running for 5
     * seconds after the last collector leaves, so a quick resubscribe, such as after rotation,
     * does not restart it.
     */
    val movers = DiscoverMappedFlow(_movers, this, 0)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val _heroItems = MutableStateFlow<List<HeroCarouselItem>>(emptyList())
    val heroItems = _heroItems.asStateFlow()

    private val _marketIndices = MutableStateFlow<List<MarketIndex>>(emptyList())
    val marketIndices = _marketIndices.asStateFlow()

    private val _carousels = MutableStateFlow<List<ContentCarousel>>(emptyList())
    val carousels = DiscoverMappedFlow(_carousels, this, 1)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    /**
     * Starts true so the screen shows loading before the first loadData call.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading.asStateFlow()

    /**
     * With no replay or buffer, a value emitted while nothing collects is dropped.
     */
    private val _navigation = MutableSharedFlow<Any?>()
    val navigation = _navigation.asSharedFlow()

    private val _events = MutableSharedFlow<Any?>()
    val events = _events.asSharedFlow()

    private val _showEmptyState = MutableStateFlow(false)
    val showEmptyState = _showEmptyState.asStateFlow()

    private var isFirstLoad = true

    suspend fun fetchDiscoveryConfiguration(): Result<DiscoveryConfiguration> =
        try {
            Result.success(
                (discoverRepository as DefaultDiscoverRepository).configurationService.fetchConfiguration()
            )
        } catch (e: Throwable) {
            // Cancellation must propagate so that clearing viewModelScope stops the load; every
            // other error becomes a failed Result.
            if (e is CancellationException) throw e
            Result.failure(e)
        }

    suspend fun loadCarouselLists() =
        try {
            val carousels = (discoverRepository as DefaultDiscoverRepository)
                .getCarousels(ContentCarouselType.Discover)
            // Carousels with no items are not shown, but the returned asset list covers every
            // carousel fetched.
            _carousels.value = carousels.filter { it.items.isNotEmpty() }
            Result.success(carousels.flatMap { carousel -> carousel.items.map { it.asset } })
        } catch (e: HttpError) {
            Result.failure(e)
        }

    suspend fun loadGuideEntry(): Result<Unit> {
        val result = try {
            val preferences = (userSession as DefaultUserSession).preferences as DefaultUserPreferences
            // When the guide is dismissed it is marked loaded and the guide itself is never
            // fetched.
            if (preferences.sharedPreferences.getBoolean("getting_started_dismissed_v4.8", false)) {
                _guideEntry.value = guideEntry.value.copy(isLoaded = true, isDismissed = true)
            } else {
                val guide = (gettingStartedRepository as DefaultGettingStartedRepository).getGuide()
                val (titleRes, iconRes) = if (!guide.isCompleted) {
                    // The last active step decides what the entry shows
                    val steps = guide.steps
                    // If no step is active, indexOfLast gives -1, the lookup throws, and the catch
                    // below reports it as a failure.
                    val step = steps[steps.indexOfLast { it.step.isActive }].step
                    step.titleRes to when (step.type) {
                        GettingStartedStepType.CREATE_ACCOUNT,
                        GettingStartedStepType.APPLICATION_PENDING -> R.drawable.ic_guide_finish_thumbnail
                        GettingStartedStepType.DEPOSIT -> R.drawable.ic_guide_freeshare_thumbnail
                        GettingStartedStepType.FIND_SECURITY -> R.drawable.ic_guide_magnifyglass_thumbnail
                        GettingStartedStepType.MOST_TRADED_STOCKS -> R.drawable.ic_guide_star_thumbnail
                        GettingStartedStepType.PLACE_TRADE -> R.drawable.ic_guide_firstinvestment_thumbnail
                        GettingStartedStepType.EXPLORE_ETF -> R.drawable.ic_guide_diversify_thumbnail
                        GettingStartedStepType.SETUP_INVESTMENT_PLAN -> R.drawable.ic_guide_investment_thumbnail
                    }
                } else {
                    R.string.getting_started_guide_done_title to R.drawable.ic_guide_checkmark_thumbnail
                }
                _guideEntry.value = guideEntry.value.copy(
                    isLoaded = true,
                    isDismissed = false,
                    isCompleted = guide.isCompleted,
                    progress = guide.progress / 100f,
                    titleRes = titleRes,
                    iconRes = iconRes
                )
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
        logFailure(result)
        return result
    }

    suspend fun loadHeroItems(configuration: Result<DiscoveryConfiguration>): Result<List<HeroCarouselItem>> {
        // mapCatching also catches CancellationException, so it is rethrown below to keep
        // cancellation working. A failed configuration passes through as the same failure and
        // leaves the hero items unchanged.
        val result = configuration.mapCatching {
            (discoverRepository as DefaultDiscoverRepository).fetchLocalHeroBlocks(it)
        }
        val error = result.exceptionOrNull()
        if (error is CancellationException) throw error
        result.onSuccess { _heroItems.value = it }
        logFailure(result)
        return result
    }

    suspend fun loadMarketIndices(): Result<List<MarketIndex>> {
        val result = (marketIndicesService as DefaultMarketIndicesService).fetchAllIndices()
        result.onSuccess { _marketIndices.value = it }
        logFailure(result)
        return result
    }

    suspend fun loadMovers(): Result<List<Security>> {
        val result = try {
            val filters = Filters(emptyList(), emptyList())
            val response = (securityRepository as MarketQueryRepository).api.getMovers(MoversRequest(filters))
            // Holds the top gainer followed by the top loser. If either list is empty, first()
            // throws, the catch returns a failure, and _movers keeps its previous value.
            val movers = arrayListOf(response.gainers.first(), response.losers.first())
            _movers.value = movers
            Result.success<List<Security>>(movers)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
        logFailure(result)
        return result
    }

    /**
     * Only failures are passed on; a successful result does nothing.
     */
    fun logFailure(result: Result<*>) {
        result.exceptionOrNull()?.let { i6_2.e().a(it) }
    }

    /**
     * Shows the loading state on the first call whatever the flag says; later calls show it only
     * when asked.
     */
    fun loadData(showLoading: Boolean) {
        _isLoading.value = isFirstLoad || showLoading
        analyticsManager.trackScreenView(DiscoveryScreen())
        val job = viewModelScope.launch {
            // coroutineScope returns only after all five loads finish, so isLoading turns false
            // and isFirstLoad is cleared once everything has settled, not as soon as the first
            // load completes.
            coroutineScope {
                launch { loadGuideEntry() }
                launch { loadHeroItems(fetchDiscoveryConfiguration()) }
                launch { loadMarketIndices() }
                launch { loadMovers() }
                launch { loadCarouselLists() }
            }
            _isLoading.value = false
            isFirstLoad = false
        }
        // Registering the job lets UI tests wait until every load in this pass has finished.
        jobIdlingResource.register(job)
    }

    fun onAssetTypeClick(securityType: SecurityType) {
        viewModelScope.launch { _navigation.emit(securityType) }
        // Only the EQTY type is tracked, under the name "STOCKS".
        if (securityType == SecurityType.EQTY) {
            analyticsManager.trackEvent(DiscoverItemClicked("STOCKS"))
        }
    }

    fun onCarouselListSeeAllClick(list: CarouselList) {
        viewModelScope.launch { _navigation.emit(list) }
    }

    fun onGuideClick() {
        viewModelScope.launch { _navigation.emit(guideEntry.value) }
        analyticsManager.trackEvent(GettingStartedGuideOpened())
    }

    fun onHeroItemClick(item: HeroCarouselItem) {
        viewModelScope.launch { _navigation.emit(item) }
        analyticsManager.trackEvent(DiscoverItemClicked(item.destination.screenName))
    }

    fun onMarketIndexClick(marketIndex: MarketIndex) {
        viewModelScope.launch { _navigation.emit(marketIndex) }
        analyticsManager.trackEvent(DiscoverItemClicked(marketIndex.name))
    }

    fun onMoversClick() {
        // Emits whatever movers are loaded at click time, which may still be the empty list.
        viewModelScope.launch { _navigation.emit(_movers.value) }
        analyticsManager.trackEvent(DiscoverItemClicked("GainersAndLosers"))
    }

    fun openSecurity(item: SecurityItem?) {
        viewModelScope.launch { _navigation.emit(item) }
    }

    /**
     * Keeps both shared flows active while the caller's scope lives; this suspends until that
     * scope is cancelled.
     */
    suspend fun subscribeToSubscriptions() {
        coroutineScope {
            launch { movers.collect { } }
            launch { carousels.collect { } }
        }
    }

    fun updateGuideDismissal(isDismissed: Boolean) {
        // The state changes before the preference is written, so the UI reflects the choice at
        // once.
        _guideEntry.value = guideEntry.value.copy(isDismissed = isDismissed)
        val preferences = (userSession as DefaultUserSession).preferences
        (preferences as DefaultUserPreferences).setBoolean(SettingKey.GETTING_STARTED_DISMISSED, isDismissed)
        // The event fires only on dismissal and carries the state after the update.
        if (isDismissed) {
            viewModelScope.launch { _events.emit(guideEntry.value) }
        }
    }
}

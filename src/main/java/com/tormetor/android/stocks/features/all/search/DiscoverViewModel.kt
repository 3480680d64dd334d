/*
 * Drives the Discover screen by loading each section into its own private state flow and exposing
 * read-only views of them. loadData launches the section loads concurrently on viewModelScope and
 * waits for all of them. It then uses their combined Results to set the error flag, clear the
 * loading flag and subscribe the collected securities. The movers and carousel flows pass through
 * DiscoverFlowMapper before being held as state flows. Click handlers emit navigation targets on a
 * shared flow and report analytics events, and guide dismissal is kept in the session's shared
 * preferences.
 */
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
import com.tormetor.android.stocks.common.domain.model.search.ContentAssetItem
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.contentful.services.marketindices.MarketIndicesService
import com.tormetor.android.stocks.app.guide.GettingStartedStep
import com.tormetor.android.stocks.features.all.guide.GettingStartedUseCase
import com.tormetor.android.stocks.features.all.product.chart.MarketQueryRepository
import com.tormetor.android.stocks.features.all.search.gainersandlosers.MoversUiState
import com.tormetor.android.stocks.features.all.search.guideentry.GuideEntryUiState
import com.tormetor.android.stocks.features.all.search.hero.HeroCarouselItem.Type
import com.google.firebase.crashlytics.FirebaseCrashlytics
import search2.ContentAssetItemCarousel
import search2.ContentCarousel
import search2.DiscoveryConfiguration
import search2.MoversRequest
import app.analytics.events.CarouselListSeeAllTapEvent
import app.analytics.events.DiscoverItemClicked
import app.analytics.events.DiscoveryScreen
import app.analytics.events.GettingStartedGuideOpened
import app.assets.DefaultAssetMapper
import app.carousel.HeroCarouselItem
import model.MarketIndex
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.user.core.UserSession

/**
 * Each screen section has a private mutable flow written by its load method and a public read-only
 * view; isFirstLoad makes the first loadData call always show the loading state.
 */
class DiscoverViewModel(
    internal val userSession: UserSession,
    internal val analyticsManager: AnalyticsManager,
    private val discoverRepository: SearchUseCase,
    private val securityRepository: MarketQueryRepository,
    private val jobIdlingResource: JobIdlingResource,
    private val gettingStartedRepository: GettingStartedUseCase,
    internal val discoverySettings: DefaultAssetMapper,
    private val marketIndicesService: MarketIndicesService,
) : ViewModel() {

    internal val discoveryConfigState = MutableStateFlow<List<SecurityType>>(emptyList())
    val discoveryConfig = discoveryConfigState.asStateFlow()

    /**
     * Starts uninitialized with zero progress and no title or icon; loadGuideEntry and
     * updateGuideDismissal replace it with modified copies.
     */
    private val _guideEntry = MutableStateFlow(GuideEntryUiState(false, false, false, 0f, null, null))
    val guideEntry = _guideEntry.asStateFlow()

    private val _movers = MutableStateFlow<List<Security>>(emptyList())
    /**
     * The mapped flow is cast to the UI type; stateIn starts at null, and WhileSubscribed(5000)
     * keeps the upstream running for five seconds after the last collector stops.
     */
    @Suppress("UNCHECKED_CAST")
    val movers = (DiscoverFlowMapper(_movers, this, 0) as Flow<MoversUiState?>)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val _heroItems = MutableStateFlow<List<HeroCarouselItem>>(emptyList())
    val heroItems = _heroItems.asStateFlow()

    private val _marketIndices = MutableStateFlow<List<MarketIndex>>(emptyList())
    val marketIndices = _marketIndices.asStateFlow()

    private val _carousels = MutableStateFlow<List<ContentCarousel>>(emptyList())
    /**
     * Same sharing as movers, but the initial value is an empty list until the mapper emits.
     */
    @Suppress("UNCHECKED_CAST")
    val carouselLists = (DiscoverFlowMapper(_carousels, this, 1) as Flow<List<ContentAssetItemCarousel>>)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    private val _isRefreshing = MutableStateFlow(false)
    val refreshing = _isRefreshing.asStateFlow()

    /**
     * Starts true so the screen shows loading before the first loadData completes.
     */
    internal val _isLoading = MutableStateFlow(true)
    val loading = _isLoading.asStateFlow()

    /**
     * A shared flow with no replay or buffer: a target emitted while nothing collects is dropped,
     * and emit suspends until collectors take it, which is why every emit runs inside launch.
     */
    internal val _navigation = MutableSharedFlow<Any?>()
    val navigation = _navigation.asSharedFlow()

    internal val _events = MutableSharedFlow<Any?>()
    val events = _events.asSharedFlow()

    /**
     * Exposed as showError; loadData sets it once all loads finish, true when any of them failed.
     */
    internal val _showEmptyState = MutableStateFlow(false)
    val showError = _showEmptyState.asStateFlow()

    /**
     * Stays true until the first loadData coroutine finishes.
     */
    internal var isFirstLoad = true

    suspend fun fetchDiscoveryConfiguration(): Result<DiscoveryConfiguration> =
        try {
            Result.success(securityRepository.marketQueryService.getDiscovery())
        } catch (e: Throwable) {
            // Cancellation is rethrown so the surrounding coroutine still cancels instead of
            // recording a failure.
            if (e is CancellationException) throw e
            Result.failure(e)
        }

    /**
     * Only HttpError becomes a failure; any other exception propagates to the caller.
     */
    suspend fun loadCarouselLists() =
        try {
            val carousels = discoverRepository.fetchContentCarouselLists(ContentCarouselType.Discover)
            // Empty carousels are kept out of the state, but the returned securities come from
            // every carousel; for carousels of 3 and 0 items the state holds one carousel and the
            // result holds 3 securities.
            _carousels.value = carousels.filter { it.items.isNotEmpty() }
            Result.success(carousels.flatMap { carousel -> carousel.items.map { it.security } })
        } catch (e: HttpError) {
            Result.failure(e)
        }

    suspend fun loadGuideEntry(): Result<Unit> {
        val result = try {
            val preferences = userSession.storage.sharedPreferences
            // A stored dismissal marks the entry initialized and dismissed without fetching the
            // guide.
            if (preferences.getBoolean(GETTING_STARTED_DISMISSED, false)) {
                _guideEntry.value = guideEntry.value.copy(initialized = true, isDismissed = true)
            } else {
                val guide = gettingStartedRepository.fetchGuide()
                val (titleRes, iconRes) = if (!guide.allStepsActive) {
                    // The last active step decides what the entry shows
                    val steps = guide.steps
                    // If no step is active, indexOfLast gives -1 and the lookup throws, which the
                    // catch below returns as a failure.
                    val item = steps[steps.indexOfLast { it.step.active }]
                    item.step.title to when (item.step.stepType) {
                        GettingStartedStep.StepType.CREATE_ACCOUNT,
                        GettingStartedStep.StepType.APPLICATION_PENDING -> R.drawable.ic_guide_finish_thumbnail
                        GettingStartedStep.StepType.DEPOSIT -> R.drawable.ic_guide_freeshare_thumbnail
                        GettingStartedStep.StepType.FIND_SECURITY -> R.drawable.ic_guide_magnifyglass_thumbnail
                        GettingStartedStep.StepType.MOST_TRADED_STOCKS -> R.drawable.ic_guide_star_thumbnail
                        GettingStartedStep.StepType.PLACE_TRADE -> R.drawable.ic_guide_firstinvestment_thumbnail
                        GettingStartedStep.StepType.EXPLORE_ETF -> R.drawable.ic_guide_diversify_thumbnail
                        GettingStartedStep.StepType.SETUP_INVESTMENT_PLAN -> R.drawable.ic_guide_investment_thumbnail
                    }
                } else {
                    // With every step active the entry shows the done title and checkmark, and
                    // showDismissAction becomes true.
                    R.string.getting_started_guide_done_title to R.drawable.ic_guide_checkmark_thumbnail
                }
                // Progress is a fraction: a percentComplete of 40 becomes 0.4f.
                _guideEntry.value = guideEntry.value.copy(
                    initialized = true,
                    isDismissed = false,
                    showDismissAction = guide.allStepsActive,
                    progress = guide.percentComplete / 100f,
                    title = titleRes,
                    icon = iconRes
                )
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
        // Failures are recorded in Crashlytics before the Result is returned to the caller.
        logFailure(result)
        return result
    }

    suspend fun loadHeroItems(configuration: Result<DiscoveryConfiguration>): Result<List<HeroCarouselItem>> {
        // A failed configuration passes through mapCatching unchanged without calling
        // fetchLocalHeroBlocks; a thrown exception becomes a failure.
        val result = configuration.mapCatching {
            discoverRepository.fetchLocalHeroBlocks(it)
        }
        val error = result.exceptionOrNull()
        // mapCatching also catches CancellationException, so it is rethrown here to keep
        // cancellation working.
        if (error is CancellationException) throw error
        result.onSuccess { _heroItems.value = it }
        logFailure(result)
        return result
    }

    suspend fun loadMarketIndices(): Result<List<MarketIndex>> {
        // The service already returns a Result; only a success replaces the state.
        val result = marketIndicesService.fetchAllIndices()
        result.onSuccess { _marketIndices.value = it }
        logFailure(result)
        return result
    }

    suspend fun loadMovers(): Result<List<Security>> {
        val result = try {
            // Empty filters request movers without any restriction.
            val filters = Filters(emptyList(), emptyList())
            val response = securityRepository.marketQueryService.getMovers(MoversRequest(filters))
            // Only the first gainer and first loser are kept; an empty list makes first() throw,
            // and the catch returns that as a failure.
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
     * Does nothing for a success.
     */
    fun logFailure(result: Result<*>) {
        result.exceptionOrNull()?.let { FirebaseCrashlytics.getInstance().recordException(it) }
    }

    fun loadData(showLoading: Boolean) {
        // The first call always shows loading; later calls show it only when asked, so a refresh
        // with showLoading false keeps it hidden.
        _isLoading.value = isFirstLoad || showLoading
        // The screen event is reported on every load, refreshes included.
        analyticsManager.setEventListener(DiscoveryScreen())
        val job = viewModelScope.launch {
            // Started once, and the same deferred is passed to the asset types and the hero
            // items, so the configuration is fetched a single time. awaitAll returns only after
            // every load has finished.
            val configuration = async { loadDataConfiguration(this@DiscoverViewModel) }
            val subscribedSecurities = mutableListOf<Security>()
            val results = listOf(
                async { loadDataResults(this@DiscoverViewModel, configuration) },
                async { loadDataMarketIndices(this@DiscoverViewModel) },
                async { loadDataGuideEntry(this@DiscoverViewModel) },
                async { loadDataHeroItems(this@DiscoverViewModel, configuration) },
                async { loadDataMovers(this@DiscoverViewModel, subscribedSecurities) },
                async { loadDataCarouselLists(this@DiscoverViewModel, subscribedSecurities) },
            ).awaitAll()
            // The error block shows when any of the loads, the configuration included, failed
            _showEmptyState.value = (results + configuration.await()).any { it.isFailure }
            // The list is filled by the movers and carousel loads and is read only after
            // awaitAll, so both have finished adding to it.
            discoverySettings.subscribe(subscribedSecurities)
            // Cleared only after subscribing, so loading ends once all sections have their
            // results.
            _isLoading.value = false
            isFirstLoad = false
        }
        // The job is registered with the idling resource so tests can wait for the load to finish.
        jobIdlingResource.track(job)
    }

    /**
     * Navigation is emitted for every type, but an analytics event is reported only for EQTY.
     */
    fun onAssetTypeClick(securityType: SecurityType) {
        viewModelScope.launch { _navigation.emit(OpenAssetType(securityType)) }
        if (securityType == SecurityType.EQTY) {
            analyticsManager.setScreenListener(DiscoverItemClicked("STOCKS"))
        }
    }

    /**
     * Opens the tapped item through openSecurity; nothing else about the list is used.
     */
    fun onCarouselItemClick(list: ContentAssetItemCarousel, item: ContentAssetItem) {
        openSecurity(item)
    }

    fun onCarouselListSeeAllClick(list: ContentAssetItemCarousel) {
        // The carousel's slug serves both as the navigation target and as the analytics value.
        viewModelScope.launch { _navigation.emit(OpenHeroItem(list.slug)) }
        analyticsManager.setScreenListener(CarouselListSeeAllTapEvent(list.slug))
    }

    fun onGuideClick() {
        // The current guide entry state itself is emitted as the navigation target.
        viewModelScope.launch { _navigation.emit(guideEntry.value) }
        analyticsManager.setScreenListener(GettingStartedGuideOpened())
    }

    /**
     * ETF and ETC items open the about page of their type until it has been seen, then their
     * list, recently added opens the newly added list and a Contentful item opens its list by
     * slug; other types emit nothing.
     */
    fun onHeroItemClick(item: HeroCarouselItem) {
        // The preference is read inside the coroutine each time, so a change made by the about
        // page applies to the next click.
        viewModelScope.launch {
            // The about page stores false here once it has been seen.
            val showIntro = userSession.storage.sharedPreferences.getBoolean("buy_etfs_first_time", true)
            when (item.type) {
                Type.REAL_ETF_LIST -> _navigation.emit(if (showIntro) OpenAboutEtps(SecurityType.ETF) else OpenAssetType(SecurityType.ETF))
                Type.ETC -> _navigation.emit(if (showIntro) OpenAboutEtps(SecurityType.ETC) else OpenAssetType(SecurityType.ETC))
                // Recently added and available cash emit their type directly as the target.
                Type.RECENTLY_ADDED -> _navigation.emit(Type.RECENTLY_ADDED)
                Type.AVAILABLE_CASH -> _navigation.emit(Type.AVAILABLE_CASH)
                // An item with no contentful data emits no event.
                Type.CONTENTFUL -> item.contentfulData?.let { _navigation.emit(OpenHeroItem(it.slug)) }
                else -> Unit
            }
        }
        // Reported for every item type, including ones that emit no navigation.
        analyticsManager.setScreenListener(DiscoverItemClicked(item.type.screenName))
    }

    fun onMarketIndexClick(marketIndex: MarketIndex) {
        // The index id drives navigation while its name is sent to analytics.
        viewModelScope.launch { _navigation.emit(OpenMarketIndex(marketIndex.id)) }
        analyticsManager.setScreenListener(DiscoverItemClicked(marketIndex.name))
    }

    fun onMoversClick() {
        // The movers section navigates to the empty search state.
        viewModelScope.launch { _navigation.emit(SearchStateKind.empty) }
        analyticsManager.setScreenListener(DiscoverItemClicked("GainersAndLosers"))
    }

    fun openSecurity(item: SecurityItem?) {
        // A null item returns without emitting anything.
        item ?: return
        viewModelScope.launch { _navigation.emit(OpenSecurity(item)) }
    }

    fun updateGuideDismissal(isDismissed: Boolean) {
        // The in-memory state changes at once; apply() writes the preference asynchronously.
        _guideEntry.value = guideEntry.value.copy(isDismissed = isDismissed)
        userSession.storage.sharedPreferences.edit().putBoolean(GETTING_STARTED_DISMISSED, isDismissed).apply()
        // Only a dismissal emits the updated entry on events; restoring the guide emits nothing.
        if (isDismissed) {
            viewModelScope.launch { _events.emit(guideEntry.value) }
        }
    }

    private companion object {
        /**
         * Preference key read by loadGuideEntry to skip fetching the guide and written by
         * updateGuideDismissal.
         */
        const val GETTING_STARTED_DISMISSED = "getting_started_dismissed_v4.8"
    }
}

/*
 * Drives an asset list screen by picking a presenter from the screen's source, loading data
 * through it into a state flow, and combining that data with loading, tag and query flows into one
 * UI state. `loadData` cancels any running load, turns loading on, calls the method that matches
 * the presenter's kind, stores the result and subscribes the mapper to its assets. HTTP errors go
 * out on a shared error flow. Incoming quotes rewrite the stored sections, query changes reload
 * after a short pause, and analytics and savings plan events are built from the current state.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import app.analytics.events.CuratedListEvent
import app.assets.DefaultAssetMapper
import com.tormetor.android.stocks.navigation.navigator.AppNavigatorFactory
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter
import com.tormetor.android.stocks.common.domain.model.search.CheckableBasicTag
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote
import com.tormetor.android.stocks.common.domain.model.security.isCrypto
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.features.all.assetlist.presenter.AssetListDataPresenter
import com.tormetor.android.stocks.features.all.assetlist.presenter.AssetListRefreshPresenter
import com.tormetor.android.stocks.features.all.assetlist.presenter.AssetListSourceData
import com.tormetor.android.stocks.features.all.assetlist.presenter.AssetListTagPresenter
import com.tormetor.android.stocks.features.all.assetlist.presenter.BaseAssetListPresenter
import com.tormetor.android.stocks.features.all.assetlist.presenter.CryptoAssetListPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class AssetListViewModel(
    handle: SavedStateHandle,
    assetListPresenters: Map<AssetListSource, @JvmSuppressWildcards BaseAssetListPresenter>,
    private val idlingResource: JobIdlingResource,
    internal val analyticsManager: AnalyticsManager,
    internal val assetMapper: DefaultAssetMapper,
    private val crmManager: LeanplumManagerImpl,
    val navigator: AppNavigatorFactory,
) : ViewModel() {

    /**
     * Throws if the navigation argument is absent, and the next line also throws at construction
     * when the screen's source has no presenter in the map.
     */
    private val screen = requireNotNull(handle.get<AssetListScreen>("voyager_screen_argument"))
    internal val presenter = requireNotNull(assetListPresenters[screen.source])

    /**
     * With no replay, an error emitted while nothing collects `errors` is lost.
     */
    private val errorEmitter = MutableSharedFlow<HttpError>()
    val errors = errorEmitter.asSharedFlow()

    private val loadingState = MutableStateFlow(value = false)
    private val filterState = MutableStateFlow(value = AssetListSourceData())
    internal val tagsState = MutableStateFlow<List<CheckableBasicTag>>(value = emptyList())
    internal val queryState = MutableStateFlow(value = "")
    /**
     * Kept so that each new load can cancel the one still running before starting its own.
     */
    internal var loadJob: Job? = null

    /**
     * Served by `state` until the combined flow first emits: an empty title, no filters and no
     * sections.
     */
    private val initialState = AssetListUiState(
        header = AssetListHeader(
            title = BoxedString.Plain(""),
            description = null,
            filters = emptyList(),
            action = AssetListEmptyState.instance,
            queryAction = AssetListNoneOption.instance,
            loading = false,
        ),
        content = AssetListContent(
            sections = emptyList(),
            emptyMessage = BoxedString.Plain(""),
            availableCashFilterSelected = false,
            showCryptoDisclaimer = false,
        ),
        showSavingsPlanButton = false,
        savingsPlanAmount = null,
    )
    /**
     * Recomputes whenever any of the four flows changes, and keeps collecting for five seconds
     * after the last subscriber leaves, so a brief gap in collection does not restart it.
     */
    val state = combine(
        filterState,
        loadingState,
        tagsState,
        queryState,
    ) { data, loading, tags, query ->
        val filters = if (tags.isNotEmpty()) tags else data.headerFilters
        // A search action carrying the current query appears only when the loaded data is
        // searchable.
        val action: AssetListOptionType = if (data.searchable) SearchAction(query = query) else AssetListNoneOption.instance

        val header = AssetListHeader(
            title = data.headerTitle,
            description = data.headerDescription,
            filters = filters,
            action = data.headerAction,
            queryAction = action,
            loading = loading,
        )

        // Sections whose source assets are empty become null and are dropped, then the allocation
        // section, if any, is put first; for example, sections with 3, 0 and 2 assets plus an
        // allocation give the allocation followed by two sections.
        val sections = data.sections.map { section ->
            val assetItems = assetMapper.toAssetItems(section.assets)

            AssetListSection(
                label = section.label,
                divider = section.divider,
                assets = assetItems,
                showAllocations = false,
            ).takeIf { section.assets.isNotEmpty() }
        }
            .filterNotNull()
            .run {
                listOfNotNull(data.allocationSection) + this
            }
        // Hides the empty message while loading, so it does not show before data arrives.
        val emptyMessage = if (loading) BoxedString.Plain("") else data.emptyMessage
        // True when any checked header filter has a tag id or type equal to "available_cash"
        // regardless of case; a checked filter of type "AVAILABLE_CASH" counts.
        val availableCashFilterSelected = data.headerFilters
            .filter(CheckableBasicTag::checked)
            .any {
                setOf(it.tag.id, it.type).any { type ->
                    type.equals(FilterTypes.AVAILABLE_CASH.type, ignoreCase = true)
                }
            }

        AssetListUiState(
            header = header,
            content = AssetListContent(
                sections = sections,
                emptyMessage = emptyMessage,
                availableCashFilterSelected = availableCashFilterSelected,
                showCryptoDisclaimer = data.assets.any(Security::isCrypto),
            ),
            showSavingsPlanButton = data.savingsPlanToggle,
            savingsPlanAmount = data.savingsPlanAmount,
        )
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5_000L),
            initialValue = initialState,
        )

    private val savingsPlanEvents = MutableSharedFlow<CreatePlanFromListEvent>()
    val savingsPlanEventFlow = savingsPlanEvents.asSharedFlow()

    var selectedTags = emptyList<ToggleFilter>()

    /**
     * Of these, only the `AVAILABLE_CASH` type is compared in this class.
     */
    enum class FilterTypes(val type: String) {
        AVAILABLE_CASH("available_cash"),
        SECURITY_TYPE("security_type"),
        COUNTRY("country"),
        SIZE("size")
    }

    /**
     * Writes the screen arguments into the saved state under this class's own keys and then starts
     * the first load.
     */
    init {
        handle[KEY_DATA_SOURCE] = screen.source
        handle[KEY_TAG] = screen.tag
        handle[KEY_ID] = screen.id
        handle[KEY_AVAILABLE_CASH] = screen.availableCash

        loadData()
    }

    /**
     * TAG, CONTENTFUL and MARKET_INDEX give null when their tag or id is missing, and only ETF
     * carries filter ids; ETF with filters a and b gives an event named "ETF" with ids [a, b].
     */
    fun buildAssetListRequest(selectedTags: List<ToggleFilter>?): CuratedListEvent? = when (screen.source) {
        AssetListSource.GAINERS_LOSERS -> CuratedListEvent("GainersAndLosers", null)
        AssetListSource.TAG -> screen.tag?.id
            ?.let { tagId -> CuratedListEvent(tagId, null) }

        AssetListSource.CONTENTFUL -> screen.id
            ?.let { listId -> CuratedListEvent(listId, null) }

        AssetListSource.ETF -> CuratedListEvent(
            "ETF",
            selectedTags?.map { it.id },
        )

        AssetListSource.NEWLY_ADDED -> CuratedListEvent("NewlyAdded", null)
        AssetListSource.AVAILABLE_CASH -> CuratedListEvent("AvailableCash", null)
        AssetListSource.CRYPTO -> CuratedListEvent("CRYPTO", null)
        AssetListSource.ETC -> CuratedListEvent("ETC", null)
        AssetListSource.MARKET_INDEX -> screen.id?.let { CuratedListEvent(it, null) }
    }

    fun loadData() {
        loadJob?.cancel()
        loadingState.value = true
        loadJob = viewModelScope.launch {
            try {
                // The tag presenter receives the checkable filters now shown in the header. An
                // unknown presenter kind throws `IllegalStateException`, which the catch below
                // does not handle, because it takes only `HttpError`.
                val data = when (val presenter = presenter) {
                    is AssetListRefreshPresenter -> presenter.refresh()
                    is AssetListTagPresenter -> presenter.loadTags(state.value.header.filters.filterIsInstance<CheckableBasicTag>())
                    is AssetListDataPresenter -> presenter.getData(
                        query = queryState.value,
                        filters = selectedTags,
                    )

                    is CryptoAssetListPresenter -> presenter.getData(queryState.value)
                    else -> error("No data for $presenter")
                }
                filterState.value = data
                // Subscribes the mapper to the assets of the data just stored.
                assetMapper.subscribe(filterState.value.assets)
            } catch (e: HttpError) {
                errorEmitter.emit(value = e)
            } finally {
                // A cancelled job skips this step, so the load that replaced it, having already
                // set loading to true, keeps the indicator showing.
                if (isActive) loadingState.value = false
            }
        }.also(idlingResource::track)
    }

    /** Prices the listed securities with [quote] as it arrives. */
    fun applyQuote(quote: SecurityQuote) {
        // Only the section assets are repriced; the other fields are copied unchanged, and `state`
        // recomputes from the new value.
        val data = filterState.value
        filterState.value = data.copy(
            sections = data.sections.map { it.copy(assets = assetMapper.applyQuotes(it.assets, quote)) },
        )
    }

    /**
     * Filters are passed only when the header action is a `FilterAction`; otherwise null reaches
     * `buildAssetListRequest`, and a null event leaves the analytics listener unset.
     */
    fun trackCurrentList() {
        (state.value.header.action as? FilterAction)?.filters?.filterIsInstance<ToggleFilter>()
            .run(::buildAssetListRequest)
            ?.run(analyticsManager::setEventListener)
    }

    /**
     * Emission is launched because `emit` can suspend; the amount and title come from the UI
     * state, and the assets come from the loaded data, or an empty list when it has none.
     */
    fun onCreateSavingsPlan() {
        viewModelScope.launch {
            savingsPlanEvents.emit(
                value = CreatePlanFromListEvent(
                    savingsPlanAmount = state.value.savingsPlanAmount,
                    assets = filterState.value.assetsWithPercentages.orEmpty(),
                    name = state.value.header.title,
                )
            )
        }
    }

    /**
     * Suspends the caller, and if the calling coroutine is cancelled during the pause, no reload
     * starts.
     */
    suspend fun setQueryBlock() {
        // Reloads after a short pause so that fast typing does not reload on every change
        delay(300L)
        loadData()
    }

    /**
     * Keys under which `init` stores the screen arguments in the saved state.
     */
    private companion object {
        const val KEY_DATA_SOURCE = "DataSource"
        const val KEY_TAG = "Tag"
        const val KEY_ID = "IdKey"
        const val KEY_AVAILABLE_CASH = "AvailableCash"
    }
}

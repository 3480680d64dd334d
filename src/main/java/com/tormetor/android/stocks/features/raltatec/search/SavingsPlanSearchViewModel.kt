/*
 * Runs the savings plan security picker. It starts from the plan stored under "sp_state" in the
 * saved state, loads the content of the selected tab (a popular list, the watchlist, or a search
 * by security type), and rebuilds the list sections whenever the results, query, tags or selection
 * change. All screen state sits in one MutableStateFlow, and each load ends in applyResults, which
 * replaces only the page at selectedTabIndex, so the index must be set before loadCurrentTab or
 * setQuery runs. Network loads share searchJob and typed queries share queryJob, so a newer
 * request cancels the older one. Failures go to errorLiveData, and the final choice leaves through
 * selectedState.
 */
package com.tormetor.android.stocks.features.raltatec.search

import app.analytics.events.OnboardingPropTestRiskwarningQuit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.raltatec.search.usecase.SavingsPlanSearchUseCase
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.inputfilter.OnceValue
import search2.InvestmentItems
import search2.SavingsPlanSearchFilterRequestBody
import search2.SavingsPlanSearchResults
import search2.SelectableTag
import com.tormetor.android.stocks.common.domain.model.search.Tag
import java.util.Locale

class SavingsPlanSearchViewModel(
    handle: SavedStateHandle,
    private val useCase: SavingsPlanSearchUseCase,
    private val jobIdlingResource: JobIdlingResource,
    internal val analyticsManager: AnalyticsManager,
) : ViewModel() {
    /**
     * Index into pages that every method reads; the caller sets it before calling
     * onSelectedTabChanged, or the wrong page gets loaded and replaced.
     */
    var selectedTabIndex: Int = 0
    /**
     * Latest network load; starting a new one cancels this one so stale results are never applied
     * over newer ones.
     */
    private var searchJob: Job? = null
    /**
     * Pending debounced search from setQuery; each keystroke cancels the previous one.
     */
    private var queryJob: Job? = null
    /**
     * Construction fails at once if the saved state has no "sp_state" entry.
     */
    internal val initialState: SavingsPlanState.Loaded = requireNotNull(handle["sp_state"])
    /**
     * Holds the configured maxInvestmentItemCount; once the selection size reaches it,
     * maxItemsReached turns true. For example, 3 initial items with a maximum of 3 start out
     * already at the limit.
     */
    private val minItemCount = initialState.configuration.maxInvestmentItemCount

    /**
     * Pages are in fixed tab order: index 0 popular, 1 watchlist, 2 equities, 3 ETFs, 4 ETCs. The
     * plan's existing items start out selected.
     */
    internal val uiState: MutableStateFlow<SavingsPlanSearchState> =
        MutableStateFlow(
            SavingsPlanSearchState(
                loading = true,
                pages = listOf(
                    PopularCategory(),
                    WatchlistCategory(),
                    EquityCategory(),
                    EtfCategory(),
                    EtcCategory(),
                ),
                searchResults = null,
                selectedProducts = initialState.items.map { Product(it, selected = true) },
                query = null,
                maxItemsReached = initialState.items.size >= minItemCount
            )
        )
    val state: StateFlow<SavingsPlanSearchState> = uiState.asStateFlow()

    /**
     * Without replay or buffer, emit suspends until the current collectors take the value, and a
     * value emitted with no collector is dropped.
     */
    private val mutableSelectedState = MutableSharedFlow<SavingsPlanState.Loaded>()
    val selectedState = mutableSelectedState.asSharedFlow()

    private val mutableErrorLiveData: MutableLiveData<OnceValue<HttpError?>> = MutableLiveData()
    val errorLiveData: MutableLiveData<OnceValue<HttpError?>> = mutableErrorLiveData

    internal val mutableEventLiveData: MutableLiveData<OnceValue<Any?>> = MutableLiveData()
    val eventLiveData: MutableLiveData<OnceValue<Any?>> = mutableEventLiveData

    /**
     * The spinner appears only while there are no results yet, so a repeat search keeps the old
     * list on screen until the new one arrives.
     */
    fun search() {
        val currentState = uiState.value
        uiState.value = currentState.copy(loading = currentState.searchResults == null)

        // The cast throws on the popular or watchlist page; callers only reach this on security
        // search pages. The query and tags are captured now, so later edits need another search.
        val tab = currentState.pages[selectedTabIndex] as SecuritySearchResult

        val searchJob = viewModelScope.launch {
            try {
                // A null query is sent as an empty string, and only the Tag entries of the page
                // count as filters.
                val results = useCase.search(tab.securityType, currentState.query.orEmpty(), tab.items.filterIsInstance<Tag>())
                applyResults(results)
            } catch (error: HttpError) {
                mutableErrorLiveData.value = OnceValue(error)
                uiState.value = uiState.value.copy(loading = false)
            }
        }
        jobIdlingResource.track(searchJob)

        // The old job is cancelled only after the new one has launched and been tracked, so
        // exactly one load stays current.
        this.searchJob?.cancel()
        this.searchJob = searchJob
    }

    /**
     * The query is stored right away, even when the search below cannot run yet.
     */
    fun setQuery(query: String) {
        uiState.value = uiState.value.copy(query = query)

        when (val search = state.value.pages[selectedTabIndex]) {
            is SecuritySearchResult -> {
                // Debounce: typing "app" quickly starts three jobs, the first two are cancelled
                // during their delay, and one search runs 300 ms after the last key.
                val job = viewModelScope.launch {
                    delay(SEARCH_DEBOUNCE_MS)
                    search()
                }
                jobIdlingResource.track(job)

                queryJob?.cancel()
                queryJob = job
            }
            is PlanSearchResult -> {
                // A page with nothing cached yet ignores the query for now; the watchlist load
                // applies the stored query once its data arrives.
                val cache = search.cachedSearchResults ?: return

                // Clearing the query restores the full cached list without a network call.
                if (query.isEmpty()) {
                    applyResults(cache)
                } else {
                    // Case-insensitive substring match on the name: "apple" matches "Apple" and
                    // "Apple Inc".
                    fun isEqualTo(item: InvestmentItem): Boolean {
                        return item.name.contains(query, ignoreCase = true)
                    }

                    // Only the four main lists are filtered; copy leaves investmentItemsUnderPrice
                    // as it was in the cache.
                    val investmentItems = InvestmentItems(
                        cache.investmentItems.eqty.filter(::isEqualTo),
                        cache.investmentItems.etfs.filter(::isEqualTo),
                        cache.investmentItems.etcs.filter(::isEqualTo),
                        cache.investmentItems.cryptos.filter(::isEqualTo),
                    )

                    val copy = cache.copy(investmentItems = investmentItems)
                    applyResults(copy)
                }
            }
        }
    }

    /**
     * Returns a changed copy of the pages and does not write state; the caller must put the list
     * into uiState.
     */
    fun replaceCurrentTab(tab: SavingsPlanSearchResult): List<SavingsPlanSearchResult> {
        return uiState.value.pages.toMutableList().apply { this[selectedTabIndex] = tab }
    }

    /**
     * Turns raw results into the current page's sections. Tags already chosen on the page come
     * first, marked selected, and are followed by the result tags not among them. For example,
     * chosen [A] with result tags [A, B] gives [A selected, B unselected].
     */
    fun applyResults(results: SavingsPlanSearchResults) {
        val currentUiState = uiState.value
        val currentTab = currentUiState.pages[selectedTabIndex]

        val newFavorites = currentTab.items.filterIsInstance<Tag>().map { SelectableTag(it, true) }
        // Subtraction removes result tags equal to a chosen one, so a chosen tag is listed once.
        val allTags = results.tags.map { Tag(it.id, "", it.name) } - currentTab.items.filterIsInstance<Tag>().toSet()
        val tags = newFavorites + allTags.map { SelectableTag(it, false) }

        val selectedProducts = currentUiState.selectedProducts

        val newTab = currentTab.copyWith(
            null,
            buildSections(results, currentUiState, tags, selectedProducts),
            tags,
        )

        // The raw results are kept in searchResults because toggleProduct rebuilds the sections
        // from them later.
        uiState.update {
            it.copy(
                loading = false,
                pages = replaceCurrentTab(newTab),
                selectedProducts = selectedProducts,
                searchResults = results,
            )
        }
    }

    @Suppress("NestedBlockDepth")
    fun loadCurrentTab() {
        // Each page type has its own source: popular and watchlist load their whole list and cache
        // it, while the three security pages run a server search.
        val tab = state.value.pages[selectedTabIndex]
        when {
            tab is PopularCategory -> {
                val currentState = uiState.value
                uiState.value = currentState.copy(loading = currentState.searchResults == null)

                val searchJob = viewModelScope.launch {
                    try {
                        // A null popular list is reported as an error without an HttpError
                        // payload, and the spinner is still cleared below.
                        when (val result = useCase.contentRepository.fetchInvestmentPlanPopularList()) {
                            null -> mutableErrorLiveData.value = OnceValue(null)
                            else -> {
                                val richDescription = result.richDescription
                                val isins = result.securities.map { it.isin }
                                // The popular list only gives ISINs, so a second call fetches the
                                // full items for them.
                                val searchResults = useCase.marketQueryService.postAutoInvestFilter(
                                    SavingsPlanSearchFilterRequestBody(isins = isins)
                                )

                                // The cache and rich description are written to state before
                                // applyResults, because buildSections reads richDescription from
                                // the current page in state.
                                val pages = replaceCurrentTab(
                                    (state.value.pages[selectedTabIndex] as PopularCategory).copy(
                                        cachedSearchResults = searchResults,
                                        richDescription = richDescription,
                                    )
                                )
                                uiState.update {
                                    it.copy(pages = pages)
                                }
                                applyResults(searchResults)
                            }
                        }

                        uiState.value = uiState.value.copy(loading = false)
                    } catch (error: HttpError) {
                        // An HTTP failure on this path is also reported with a null payload, not
                        // the caught error.
                        mutableErrorLiveData.value = OnceValue(null)
                        uiState.value = uiState.value.copy(loading = false)
                    }
                }
                jobIdlingResource.track(searchJob)

                this.searchJob?.cancel()
                this.searchJob = searchJob
            }
            tab is WatchlistCategory -> {
                val currentState = uiState.value
                uiState.value = currentState.copy(loading = currentState.searchResults == null)

                val searchJob = viewModelScope.launch {
                    try {
                        // applyResults replaces the page first, and the cache is then added to
                        // that new page. The cache is what setQuery later filters locally.
                        val results = useCase.getWatchlist()
                        applyResults(results)

                        val pages = replaceCurrentTab(
                            (state.value.pages[selectedTabIndex] as WatchlistCategory).copy(
                                cachedSearchResults = results
                            )
                        )
                        uiState.update {
                            it.copy(pages = pages)
                        }

                        // Re-applies the current query, so text typed before the watchlist
                        // arrived still filters it.
                        uiState.value.query?.let(::setQuery)
                    } catch (error: HttpError) {
                        mutableErrorLiveData.value = OnceValue(error)
                        uiState.value = uiState.value.copy(loading = false)
                    }
                }
                jobIdlingResource.track(searchJob)

                this.searchJob?.cancel()
                this.searchJob = searchJob
            }
            // Security pages get no cache; each load goes to the server through search().
            tab is EtfCategory || tab is EquityCategory || tab is EtcCategory -> search()
        }
    }

    /**
     * Flips one product's selection and rebuilds the current page from the results stored at the
     * time of the call.
     */
    fun toggleProduct(product: Product) {
        val snapshotState = uiState.value
        val selectedProducts = snapshotState.selectedProducts

        val newState = Product(product.item, !product.selected)
        val selected: List<Product>
        if (newState.selected) {
            val currentTab = state.value.pages[selectedTabIndex]
            val query = state.value.query
            // A non-empty query is logged as "search" whatever the tab; pages not listed here,
            // such as ETCs, log nothing.
            val listName =
                if (query?.isNotEmpty() == true) "search"
                else when (currentTab) {
                    is WatchlistCategory -> "watchlist"
                    is PopularCategory -> "popular"
                    is EquityCategory -> "stocks"
                    is EtfCategory -> "etfs"
                    else -> null
                }

            listName?.let {
                analyticsManager.setScreenListener(
                    OnboardingPropTestRiskwarningQuit(it)
                )
            }

            // Appending does not check for duplicates or the maximum; the limit is only reported
            // through maxItemsReached.
            selected = selectedProducts + newState
        } else {
            // Removal matches on id, which markSelected compares against each item's ISIN.
            selected = selectedProducts.filterNot { it.id == product.id }
        }

        uiState.value = uiState.value.copy(selectedProducts = selected)

        // The !! needs results to have been loaded already; toggling before any load throws. The
        // page's current tags are kept as they are.
        val copy = replaceCurrentTab(
            state.value.pages[selectedTabIndex].copyWith(
                null,
                buildSections(
                    snapshotState.searchResults!!,
                    snapshotState,
                    state.value.pages[selectedTabIndex].favorites.filterIsInstance<SelectableTag>(),
                    selected
                ),
                null,
            )
        )
        // With a maximum of 5, selecting a fifth product sets maxItemsReached to true, and
        // deselecting one sets it back to false.
        uiState.value = state.value.copy(
            pages = copy,
            maxItemsReached = selected.size >= minItemCount,
        )
    }

    /**
     * Section order is fixed: an optional top block, the selected products when there are any,
     * then sections by page type. Null sections are dropped, and when nothing remains a single
     * empty item is shown. The page type is read from the view model's state, not from the state
     * parameter.
     */
    private fun buildSections(
        searchResults: SavingsPlanSearchResults,
        state: SavingsPlanSearchState,
        tags: List<SelectableTag>,
        selectedProducts: List<Product>,
    ): List<SavingsPlanSearchItem> {
        val selectedIsins = selectedProducts.map { it.id }
        val sections = (listOf(
            when (val search = this.state.value.pages[selectedTabIndex]) {
                is SecuritySearchResult -> if (tags.isEmpty()) null else Tags(tags)
                is WatchlistCategory -> WatchlistDisclaimer(BoxedString.Simple(R.string.auto_invest_search_watchlist_disclaimer))
                is PopularCategory -> search.richDescription?.let {
                    PopularDescription(it)
                }
                else -> null
            },
            SelectionSection(
                BoxedString.Simple(R.string.auto_invest_search_selected_securities),
                selectedProducts
            ).takeIf {
                selectedProducts.isNotEmpty()
            },
        ) + when (this.state.value.pages[selectedTabIndex]) {
            is WatchlistCategory -> listOf(
                createStockSection(
                    searchResults,
                    state,
                    selectedIsins,
                    false,
                    HeaderType.Collapsable
                ),
                createEtfSection(
                    searchResults,
                    state,
                    selectedIsins,
                    false,
                    HeaderType.Collapsable
                ),
                createEtcSection(
                    searchResults,
                    state,
                    selectedIsins,
                    false,
                    HeaderType.Collapsable
                ),
                createHeaderSection(searchResults, state, selectedIsins),
            )
            is EquityCategory -> listOf(
                createStockSection(searchResults, state, selectedIsins, true, HeaderType.Hide),
                createHeaderSection(searchResults, state, selectedIsins),
            )
            is EtfCategory -> listOf(
                createEtfSection(searchResults, state, selectedIsins, true, HeaderType.Hide),
                createHeaderSection(searchResults, state, selectedIsins),
            )
            is EtcCategory -> listOf(
                createEtcSection(searchResults, state, selectedIsins, true, HeaderType.Hide),
                createHeaderSection(searchResults, state, selectedIsins),
            )
            is PopularCategory -> {
                // Popular merges equities and ETFs into one section titled by the page; ETCs and
                // cryptos are not shown there.
                val popular = this.state.value.pages[selectedTabIndex] as PopularCategory
                val all = markSelected(searchResults.investmentItems.eqty, selectedIsins) +
                        markSelected(searchResults.investmentItems.etfs, selectedIsins)
                listOf(
                    Section(BoxedString.Simple(popular.titleRes), all).takeIf {
                        all.isNotEmpty()
                    }
                )
            }
            else -> emptyList()
        }).filterNotNull()

        return sections.ifEmpty {
            listOf<SavingsPlanSearchItem>(EmptySearchItem.INSTANCE)
        }
    }

    /**
     * Builds the always-visible section of items under the price limit, equities followed by ETFs.
     * The title includes the query, and the joined tag names when tags are chosen, so "Tech" and
     * "Green" read "Tech, Green".
     */
    private fun createHeaderSection(
        searchResults: SavingsPlanSearchResults,
        state: SavingsPlanSearchState,
        selectedIsins: List<String>,
    ): SavingsPlanSearchItem? {
        val search = state.pages[selectedTabIndex]
        val tag = search.items.filterIsInstance<Tag>()
        val query = state.query.orEmpty()
        val headerTitle = if (tag.isEmpty()) {
            BoxedString.WithArguments(
                R.string.auto_invest_search_results_header_results_under_price,
                query,
            )
        } else {
            BoxedString.WithArguments(
                R.string.auto_invest_search_results_header_results_under_price_in_tag,
                query,
                tag.joinToString { it.name })
        }
        return createSection(
            type = HeaderType.Show,
            header = headerTitle,
            items = markSelected(
                searchResults.investmentItemsUnderPrice.eqty + searchResults.investmentItemsUnderPrice.etfs,
                selectedIsins
            ),
            mergeLetters = tag.isNotEmpty()
        )
    }

    /**
     * With forceExpanded, the ETFs are split under letter headers; on the watchlist they stay a
     * flat list in a collapsible section. Chosen tags switch to a title that names them.
     */
    private fun createEtfSection(
        searchResults: SavingsPlanSearchResults,
        state: SavingsPlanSearchState,
        selectedIsins: List<String>,
        forceExpanded: Boolean,
        type: HeaderType,
    ): SavingsPlanSearchItem? {
        val search = state.pages[selectedTabIndex]
        val tag = search.items.filterIsInstance<Tag>()
        val headerTitle = if (tag.isEmpty()) {
            BoxedString.Simple(R.string.auto_invest_search_results_header_etfs)
        } else {
            BoxedString.WithArguments(
                R.string.auto_invest_search_results_header_etf_results_tag,
                tag.joinToString { it.name })
        }

        val all =
            markSelected(searchResults.investmentItems.etfs, selectedIsins).let {
                if (forceExpanded) groupByLetter(it) else it
            }

        return createSection(
            type = type,
            header = headerTitle,
            items = all,
            mergeLetters = tag.isNotEmpty()
        )
    }

    /**
     * Same layout as the ETF section, applied to equities with the general results titles.
     */
    private fun createStockSection(
        searchResults: SavingsPlanSearchResults,
        state: SavingsPlanSearchState,
        selectedIsins: List<String>,
        forceExpanded: Boolean,
        type: HeaderType,
    ): SavingsPlanSearchItem? {
        val search = state.pages[selectedTabIndex]
        val tag = search.items.filterIsInstance<Tag>()
        val headerTitle = if (tag.isEmpty()) {
            BoxedString.Simple(R.string.auto_invest_search_results_header_results)
        } else {
            BoxedString.WithArguments(
                R.string.auto_invest_search_results_header_results_tag,
                tag.joinToString { it.name })
        }

        val all =
            markSelected(searchResults.investmentItems.eqty, selectedIsins).let {
                if (forceExpanded) groupByLetter(it) else it
            }

        return createSection(
            type = type,
            header = headerTitle,
            items = all,
            mergeLetters = tag.isNotEmpty()
        )
    }

    /**
     * Same layout as the ETF section, applied to ETCs.
     */
    private fun createEtcSection(
        searchResults: SavingsPlanSearchResults,
        state: SavingsPlanSearchState,
        selectedIsins: List<String>,
        forceExpanded: Boolean,
        type: HeaderType,
    ): SavingsPlanSearchItem? {
        val search = state.pages[selectedTabIndex]
        val tag = search.items.filterIsInstance<Tag>()
        val headerTitle = if (tag.isEmpty()) {
            BoxedString.Simple(R.string.auto_invest_search_results_header_etcs)
        } else {
            BoxedString.WithArguments(
                R.string.auto_invest_search_results_header_etc_results_tag,
                tag.joinToString { it.name })
        }

        val all =
            markSelected(searchResults.investmentItems.etcs, selectedIsins).let {
                if (forceExpanded) groupByLetter(it) else it
            }

        return createSection(
            type = type,
            header = headerTitle,
            items = all,
            mergeLetters = tag.isNotEmpty()
        )
    }

    /**
     * An empty item list yields null, so empty categories drop out of buildSections. With Hide,
     * the header is kept only when mergeLetters is true, which callers set when tags are chosen.
     */
    private fun createSection(
        type: HeaderType,
        header: BoxedString,
        items: List<SavingsPlanSearchItem>,
        mergeLetters: Boolean
    ): SavingsPlanSearchItem? {
        val section =
            when (type) {
                HeaderType.Show -> Section(
                    header,
                    items
                )
                HeaderType.Collapsable -> CollapsableSection(
                    header,
                    items
                )
                // The header is only shown when tags are selected
                HeaderType.Hide -> Section(
                    if (mergeLetters) header else null,
                    items
                )
            }

        return if (items.isEmpty()) null else section
    }

    /**
     * Each item is marked selected when its ISIN appears among the selected ids; the lookup scans
     * the list once for each item.
     */
    fun markSelected(items: List<InvestmentItem>, selectedIsins: List<String>): List<Product> =
        if (items.isEmpty()) {
            emptyList()
        } else {
            items.map { item ->
                Product(
                    item,
                    selected = selectedIsins.any { it == item.isin }
                )
            }
        }

    /**
     * groupBy keeps the order in which letters first appear, so headers follow the input order and
     * are not sorted. Names starting with a non-letter share "#". For example, [apple, Amazon, 3M,
     * bmw] gives A: apple, Amazon; #: 3M; B: bmw. An empty name throws on name[0].
     */
    fun groupByLetter(list: List<Product>): List<SavingsPlanSearchItem> {
        val map = list.groupBy { item ->
            val firstLetter = item.item.name[0]
            AlphabeticalHeader(
                if (firstLetter.isLetter()) firstLetter.toString().uppercase(Locale.getDefault()) else "#"
            )
        }
        return buildList<SavingsPlanSearchItem> {
            for (letter in map) {
                add(letter.key)
                addAll(letter.value)
            }
        }
    }

    /**
     * Sends the original plan state with its items replaced by the given ones, so the rest of the
     * plan's configuration is carried through.
     */
    suspend fun emitSelection(itemsWithAmounts: List<InvestmentItem>) {
        mutableSelectedState.emit(
            initialState.withItems(itemsWithAmounts)
        )
    }

    /**
     * Switching tabs always reloads, even if the page has a cache.
     */
    fun onSelectedTabChanged() = loadCurrentTab()

    /** Hands the selection back to the setup, with the amounts a new plan starts from. */
    fun confirmSelection() = OnSelectClickAction(this).invoke()

    enum class HeaderType {
        Show, Hide, Collapsable
    }

    companion object {
        /**
         * Debounce window for typed queries, in milliseconds.
         */
        const val SEARCH_DEBOUNCE_MS: Long = 300
    }
}

/*
 * Drives the search results screen: a query held in saved state and a list of selected tags are
 * sent to the search use case, and the response becomes a tag row followed by sections per asset
 * type. Five private state flows (suggestions, loading, query, selected tags, results) are
 * combined into the one state the screen observes, while product clicks and HTTP errors go out as
 * one-shot shared flows. Typing waits 300 ms before searching, and each new search cancels the
 * previous one so only the latest response is written. Suggested tags load once after the initial
 * search, and follow clicks stream status changes back into the matching rows.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.common.domain.model.security.describeSecurityType
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.features.all.search.results.usecase.FollowEvent
import com.tormetor.android.stocks.features.all.search.results.usecase.FollowStockUseCase
import com.tormetor.android.stocks.features.all.search.results.usecase.SearchResultsUseCase
import com.tormetor.android.stocks.ui.button.FollowStatus
import app.analytics.events.SearchResultsRetrieved
import app.onboarding3.ConfigKeys
import app.analytics.events.StockFollowEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import search2.SearchResults
import search2.SecuritySearchResult
import search2.SelectableTag

class SearchResultsViewModel(
    private val handle: SavedStateHandle,
    private val searchUseCase: SearchResultsUseCase,
    private val followUseCase: FollowStockUseCase,
    internal val analyticsManager: AnalyticsManager,
    private val crmManager: CrmEventListener,
    private val jobIdlingResource: JobIdlingResource,
) : ViewModel() {
    /**
     * The running search; a new search cancels it, and the suggestion loader in init waits on it.
     */
    private var searchJob: Job? = null
    /**
     * The pending debounced search started by typing; each keystroke cancels the one before.
     */
    private var queryJob: Job? = null
    /**
     * Suggested tags from the init loader, shown only while there is no query and no selected tag.
     */
    private val suggestions = MutableStateFlow<List<Tag>>(emptyList())
    /**
     * Reads the query from saved state, so it survives process recreation; it is null until
     * something is stored under this key.
     */
    private val queryFlow = handle.getStateFlow<String?>(
        key = SearchResultsActivity.ARG_QUERY,
        initialValue = null,
    )
    private val loadingFlow = MutableStateFlow(false)
    /**
     * Tags the current results are filtered by; changed only when a search completes or a tag is
     * deselected.
     */
    private val selectedTags = MutableStateFlow<List<Tag>>(emptyList())
    private val searchResults = MutableStateFlow<List<SearchResultItem>>(emptyList())
    /**
     * Must stay below the five flows it combines, since properties initialize in declaration
     * order. Loaded suggestions are dropped as soon as the query is non-blank or a tag is
     * selected. WhileSubscribed(5000) keeps the combination running for five seconds after the
     * last collector leaves, e.g. across a rotation.
     */
    val state = combine(
        suggestions,
        loadingFlow,
        queryFlow,
        selectedTags,
        searchResults,
    ) { resolvedSuggestions, isLoading, query, tags, results ->
        SearchResultsState(
            query = query,
            items = results,
            suggestions = resolvedSuggestions.takeIf { query.isNullOrBlank() && tags.isEmpty() }
                .orEmpty(),
            loading = isLoading,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = SearchResultsState(
            query = queryFlow.value,
            items = emptyList(),
            suggestions = emptyList(),
            loading = loadingFlow.value,
        ),
    )
    /**
     * No replay: an event emitted while nothing collects is lost, and emit suspends until current
     * collectors have taken it.
     */
    private val productClicks = MutableSharedFlow<SearchResultsBase>()
    val productClickEvents = productClicks.asSharedFlow()
    private val errors = MutableSharedFlow<HttpError>()
    val errorEvents = errors.asSharedFlow()

    init {
        // The launch tag is passed to search() as the additional tag, so it joins the selection
        // only if the response lists it.
        val tagId = handle.get<String>(SearchResultsActivity.ARG_TAG_ID)
        // state.value is still the initial value here, so this is the query found in saved state
        // at construction.
        val query = state.value.query

        // The initial search runs only with a query or a launch tag; otherwise the screen starts
        // on suggestions.
        if (query.isNullOrBlank().not() || tagId.isNullOrBlank().not()) {
            search(tagId)
        }

        // load suggested tags once the initial search has finished
        loadingFlow.value = true
        jobIdlingResource.track(viewModelScope.launch {
            // join() is skipped when no initial search was started, so the suggestions load at
            // once.
            searchJob?.join()
            suggestions.value = try {
                searchUseCase.loadSuggestedTags()
            } catch (error: HttpError) {
                // A failed load leaves no suggestions and emits no error.
                emptyList()
            }
            // A search started meanwhile clears the flag when it ends.
            if (searchJob?.isActive != true) loadingFlow.value = false
        })
    }

    fun onQueryChange(query: String) {
        handle["arg_query"] = query

        val job = viewModelScope.launch {
            // Debounce: typing "a", "ap", "app" within 300 ms cancels the first two jobs during
            // their delay, so one search runs, for "app".
            delay(300)
            search()
        }
        jobIdlingResource.track(job)
        // The new job is tracked before the old one is cancelled, so the pending search is tracked
        // before the previous one stops.
        queryJob?.cancel()
        queryJob = job
    }

    fun search(additionalTagId: String? = null) {
        val query = queryFlow.value
        // With nothing to search by, results are cleared without a request.
        if (query.isNullOrBlank() && selectedTags.value.isEmpty() && additionalTagId.isNullOrBlank()) {
            searchResults.value = emptyList()
            return
        }
        loadingFlow.value = true
        val job = viewModelScope.launch {
            try {
                // A cancelled search stops here while the request suspends; only HttpError is
                // caught, so cancellation goes straight to the finally block.
                val searchResults = searchUseCase.loadSearchResults(
                    query = queryFlow.value.orEmpty(),
                    tags = selectedTags.value,
                    dataSource = additionalTagId,
                )
                // The response names its tags by id and name only.
                val responseTags = searchResults.tags.map { Tag(it.id, "", it.name) }
                // A clicked tag joins the selection only if the response lists it: with selected
                // [tech] and additionalTagId "energy", a response listing energy gives [tech,
                // energy], one that does not keeps [tech].
                val currentTags = if (additionalTagId != null) {
                    responseTags.find { it.id == additionalTagId }?.let { tag ->
                        selectedTags.value + tag
                    } ?: selectedTags.value
                } else {
                    selectedTags.value
                }
                val stocksSection = stockSection(searchResults, currentTags)
                val cryptoSection = cryptoSection(searchResults, currentTags)
                val etfSection = etfSection(searchResults, currentTags)
                val etcSection = etcSection(searchResults, currentTags)
                val underPriceSection =
                    underPriceSection(searchResults, currentTags, queryFlow.value.orEmpty())
                // Sections come in fixed order: stocks, crypto, ETFs, ETCs, under price; empty
                // ones are null and dropped.
                val sections =
                    listOfNotNull(stocksSection, cryptoSection, etfSection, etcSection, underPriceSection)
                // The selection is committed only after a response, so a failed or cancelled
                // search leaves it unchanged.
                selectedTags.value = currentTags
                // Ids are lowercased for the analytics event; assets are listed in section order,
                // so a security in both a type section and the under-price section appears twice.
                analyticsManager.setScreenListener(
                    SearchResultsRetrieved(
                        searchQuery = queryFlow.value,
                        searchQueryTags = ArrayList(currentTags.map { tag -> tag.id.lowercase() }),
                        assetResults = sections.asSequence().flatMap { section -> section.assets }
                            .map { item -> item.id.lowercase() }.toList(),
                        tagResults = ArrayList(responseTags.map { tag -> tag.id.lowercase() }),
                    ),
                )
                // The tag row is always first: selected tags marked selected, then the response's
                // other tags unselected; after it come the sections or, when none has assets, the
                // empty placeholder.
                this@SearchResultsViewModel.searchResults.value = buildList {
                    add(
                        SearchSectionsItem(
                            tags = currentTags.map { tag ->
                                SelectableTag(tag, true)
                            } + (responseTags - currentTags.toSet()).map { tag ->
                                SelectableTag(tag, false)
                            },
                        ),
                    )
                    if (sections.isEmpty()) {
                        add(EmptySearchResult.instance)
                    } else {
                        addAll(sections)
                    }
                }
            } catch (error: HttpError) {
                // The error goes to errorEvents; the previous results stay on screen.
                errors.emit(error)
            } finally {
                // Runs on success, failure and cancellation; a cancelled search leaves the flag to
                // the newer search that replaced it.
                if (coroutineContext[Job]?.isCancelled != true) {
                    loadingFlow.value = false
                }
            }
        }
        jobIdlingResource.track(job)
        // As in onQueryChange, the old search is cancelled after the new one is launched, and its
        // finally block then leaves the loading flag to the new job.
        searchJob?.cancel()
        searchJob = job
    }

    fun onRequestProductButtonClick(link: String) {
        viewModelScope.launch {
            // Launched in a coroutine because emit suspends until collectors receive the event.
            productClicks.emit(RequestProductEvent(link))
        }
    }

    fun onProductClick(product: SearchAsset) {
        viewModelScope.launch {
            productClicks.emit(ProductClickEvent(product))
        }
    }

    /**
     * A selected tag is dropped from the selection and a new search runs; any other tag is added
     * to the search, and to the selection once the response lists it.
     */
    fun onTagClick(tag: Tag) {
        // The suggested price tag searches by its price as the query, as the screen's compiled form does.
        if (tag.id == "price_query") {
            // The tag's name becomes the query; selected tags stay as they are.
            handle["arg_query"] = tag.name
            search()
        } else if (selectedTags.value.any { it.id == tag.id }) {
            // Deselection matches by id; the search that follows uses the remaining tags and
            // clears the results if none remain and the query is blank.
            selectedTags.value = selectedTags.value.filterNot { it.id == tag.id }
            search()
        } else {
            // The tag is not added here; search() adds it once the response lists it.
            search(tag.id)
        }
    }

    fun onRequestProduct() {
        // The link comes from the CRM config value and is cast to String.
        onRequestProductButtonClick(crmManager.resolveValue(ConfigKeys.productRequestLink) as String)
    }

    fun onFollowClick(product: SearchAsset) {
        viewModelScope.launch {
            // isFollowing records the action being taken: a product shown as NOT_FOLLOWING reports
            // true, one shown as FOLLOWING reports false.
            analyticsManager.setScreenListener(
                StockFollowEvent(
                    isin = product.id,
                    isFollowing = product.status != FollowStatus.FOLLOWING,
                ),
            )
            try {
                // Each follow state the request passes through is shown on the security's rows.
                followUseCase.follow(product.id, product.status)
                    .collect { event -> updateFollowStatus(event) }
            } catch (error: HttpError) {
                // A failed follow emits an error; statuses already applied from earlier events
                // stay.
                errors.emit(error)
            }
        }
    }

    private fun stockSection(searchResults: SearchResults, currentTags: List<Tag>): SearchSection? {
        // show shares only
        val title = if (currentTags.isEmpty()) {
            // Without tags the header is a plain title; with tags their names are joined by
            // joinToString's default ", ", e.g. "Tech, Energy".
            BoxedString.Simple(R.string.search_results_header_results)
        } else {
            BoxedString.WithArguments(
                R.string.search_results_header_results_tag,
                currentTags.joinToString { tag -> tag.name },
            )
        }
        return searchResults.securities.eqty.createSection(title = title)
    }

    private fun cryptoSection(searchResults: SearchResults, currentTags: List<Tag>): SearchSection? {
        // show cryptos only
        val title = if (currentTags.isEmpty()) {
            // Same title rule as the stocks section, with the crypto strings.
            BoxedString.Simple(R.string.search_results_header_cryptos)
        } else {
            BoxedString.WithArguments(
                R.string.search_results_header_cryptos_results_tag,
                currentTags.joinToString { tag -> tag.name },
            )
        }
        return searchResults.securities.crypto.createSection(title = title)
    }

    private fun etfSection(searchResults: SearchResults, currentTags: List<Tag>): SearchSection? {
        // show ETFs only
        val title = if (currentTags.isEmpty()) {
            BoxedString.Simple(R.string.search_results_header_etfs)
        } else {
            BoxedString.WithArguments(
                R.string.search_results_header_etf_results_tag,
                currentTags.joinToString { tag -> tag.name },
            )
        }
        return searchResults.securities.etf.createSection(title = title)
    }

    private fun etcSection(searchResults: SearchResults, currentTags: List<Tag>): SearchSection? {
        // show ETCs only
        val title = if (currentTags.isEmpty()) {
            // Same title rule again, with the ETC strings.
            BoxedString.Simple(R.string.search_results_header_etc)
        } else {
            BoxedString.WithArguments(
                R.string.search_results_header_etc_results_tag,
                currentTags.joinToString { tag -> tag.name },
            )
        }
        return searchResults.securities.etc.createSection(title)
    }

    private fun underPriceSection(searchResults: SearchResults, currentTags: List<Tag>, query: String): SearchSection? {
        // show under price results, includes shares, crypto, etfs, etcs
        val title = if (currentTags.isEmpty()) {
            // The raw query is the price text in the title, e.g. query "50" is passed into the
            // string as "50".
            BoxedString.WithArguments(
                R.string.search_results_header_results_under_price,
                query,
            )
        } else {
            BoxedString.WithArguments(
                R.string.search_results_header_results_under_price_in_tag,
                query,
                currentTags.joinToString { tag -> tag.name },
            )
        }
        val underPriceSecurities = searchResults.securitiesUnderPrice
        // Merged in the order shares, ETFs, crypto, ETCs, which differs from the order of the
        // separate sections.
        return (underPriceSecurities.eqty + underPriceSecurities.etf + underPriceSecurities.crypto + underPriceSecurities.etc)
            .createSection(title = title)
    }

    private fun List<SecuritySearchResult>.createSection(
        title: BoxedString,
    ): SearchSection? {
        // Null for an empty list, so listOfNotNull in search() leaves the section out.
        if (isEmpty()) return null
        return SearchSection(
            text = title,
            assets = map { result ->
                SearchAsset(
                    id = result.security.id,
                    name = result.security.name,
                    label = result.security.describeSecurityType(),
                    status = if (result.socialInfo.following) {
                        // A row's starting follow state comes from the response's social info.
                        FollowStatus.FOLLOWING
                    } else {
                        FollowStatus.NOT_FOLLOWING
                    },
                    country = result.security.country,
                )
            },
        )
    }

    /**
     * Every asset carrying the event's security id is updated in every section, so a security
     * listed both in its type section and under price changes in both; other items, such as the
     * tag row, are kept as they are.
     */
    private fun updateFollowStatus(event: FollowEvent) {
        searchResults.value = searchResults.value.map { item ->
            if (item is SearchSection) {
                item.copy(assets = item.assets.map { if (it.id == event.securityId) it.copy(status = event.status) else it })
            } else {
                item
            }
        }
    }
}

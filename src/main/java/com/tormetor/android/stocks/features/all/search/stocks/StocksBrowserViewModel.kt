/*
 * Loads featured countries, featured tags and the popular equity list concurrently and exposes
 * them as state flows, along with a loading flag and a one-shot event for when neither countries
 * nor tags could be loaded. A load starts on construction and again on every retry. The view model
 * is also a FlowCollector of SecurityQuote: each quote emitted into it rewrites the popular
 * securities, which popularFlow then maps to asset items.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.CuratedListEvent
import app.assets.DefaultAssetMapper
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.search.CountrySorting
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import kotlinx.coroutines.flow.FlowCollector
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.all.assetlist.usecase.PopularListUseCase
import com.tormetor.android.stocks.features.all.search.DiscoverSearchListener
import com.tormetor.android.stocks.features.all.search.SearchUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class StocksBrowserViewModel(
    searchUseCase: SearchUseCase,
    val jobIdlingResource: JobIdlingResource,
    defaultAssetMapper: DefaultAssetMapper,
    private val popularListUseCase: PopularListUseCase,
    private val analyticsManager : AnalyticsManager
) : ViewModel(), FlowCollector<SecurityQuote> {

    /**
     * The search use case is held under the listener type, so loadData casts it back to
     * SearchUseCase to fetch countries and tags.
     */
    val searchListener: DiscoverSearchListener = searchUseCase
    val assetMapper: DefaultAssetMapper = defaultAssetMapper

    /** Maps the popular securities to rows and prices them with the quotes it observes. */
    val presenter: DefaultAssetMapper get() = assetMapper

    val analytics: AnalyticsManager get() = analyticsManager

    private val tagsState = MutableStateFlow<List<Tag>>(emptyList())
    val tagsFlow = tagsState.asStateFlow()

    private val countriesState = MutableStateFlow<List<Tag>>(emptyList())
    val countriesFlow = countriesState.asStateFlow()

    private val popularState = MutableStateFlow<List<Security>>(emptyList())
    /**
     * Each new popular list, from a load or from a quote, is mapped again. The upstream stays
     * active for 5000 ms after the last subscriber leaves, and the flow starts as an empty list.
     */
    val popularFlow = popularState
        .map { assets -> assetMapper.toAssetItems(assets) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Starts true because init begins a load immediately.
     */
    private val loadingState = MutableStateFlow(true)
    val loadingFlow = loadingState.asStateFlow()

    /**
     * There is no replay, so an empty event emitted while nothing collects is lost.
     */
    private val emptyEvents = MutableSharedFlow<Unit>()
    val emptyEventsFlow = emptyEvents.asSharedFlow()

    init {
        loadData()
    }

    fun loadData() {
        loadingState.value = true
        // Set on every load, including retries.
        analyticsManager.setEventListener(CuratedListEvent("STOCKS", null))
        val job = viewModelScope.launch {
            // The three fetches run concurrently; if one throws, the others are cancelled and
            // the lists keep their previous values.
            try { coroutineScope {
                val countries = async {
                    (searchListener as SearchUseCase).fetchFeaturedCountries(CountrySorting.US_AND_LOCAL_FIRST)
                }
                val tags = async {
                    (searchListener as SearchUseCase).fetchFeaturedTags()
                }
                val popularList = async {
                    loadPopularList()
                }
                countriesState.value = countries.await()
                tagsState.value = tags.await()
                // A null popular result (an HttpError in loadPopularList) or null assets becomes
                // an empty list, so the load still succeeds with no popular rows.
                val assets = popularList.await()?.assets.orEmpty()
                assetMapper.subscribe(assets)
                popularState.value = assets
            } } catch (e: CancellationException) {
                // Rethrown so that cancelling viewModelScope stops the coroutine instead of being
                // swallowed by the generic catch below.
                throw e
            } catch (_: Exception) {
                // A failed load leaves the lists as they were.
            }
            // Cleared after both a successful load and a swallowed failure.
            loadingState.value = false

            // Only signal an empty result when neither list could be loaded
            if (tagsState.value.isNotEmpty() || countriesState.value.isNotEmpty()) return@launch
            // The popular list is not checked: if tags and countries are both empty but popular
            // has 10 securities, the event is still emitted.
            emptyEvents.emit(Unit)
        }
        // Every load's job is handed to jobIdlingResource, including those started by init and
        // retry.
        jobIdlingResource.track(job)
    }

    fun retry() = loadData()

    /**
     * Applies each quote to the popular securities it belongs to.
     */
    override suspend fun emit(value: SecurityQuote) {
        // Whatever applyQuotes returns replaces the whole popular list.
        popularState.value = presenter.applyQuotes(popularState.value, value)
    }

    /**
     * An HttpError yields null, so a popular-list failure does not cancel the country and tag
     * fetches. Other exceptions still propagate and fail the whole load.
     */
    private suspend fun loadPopularList() = try {
        popularListUseCase.getPopularList(SecurityType.EQTY, null)
    } catch (_: HttpError) {
        null
    }
}

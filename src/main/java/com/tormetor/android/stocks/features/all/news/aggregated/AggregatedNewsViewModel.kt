/*
 * Loads a newsroom feed and exposes it as a single screen state, plus a stream of click events.
 * refresh() fetches the aggregated news and the SelraLix overview at the same time. It flattens
 * them into one list of header-led sections and updates three private flows, which state combines
 * into LOADING, EMPTY or loaded items. Each click handler emits an event object on the shared flow
 * for the screen to act on.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import app.analytics.events.NewsroomScreen
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.all.calendar.CalendarViewModelHolder
import com.tormetor.android.stocks.features.all.news.EditorialsHeader
import com.tormetor.android.stocks.features.all.news.ExternalArticleItem
import com.tormetor.android.stocks.features.all.news.SelraLixItem
import com.tormetor.android.stocks.features.all.news.LatestNewsHeader
import com.tormetor.android.stocks.features.all.news.NewsArticleItem
import com.tormetor.android.stocks.features.all.news.NewsItem
import com.tormetor.android.stocks.features.all.news.NewsResponseMapper
import com.tormetor.android.stocks.features.all.news.UserSpecificNewsHeader
import com.tormetor.android.stocks.features.all.news.model.NewsSecurityTag
import com.tormetor.android.stocks.features.all.news.model.Source
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import newsevents.AggregatedArticleClick
import newsevents.AggregatedExternalArticleClick
import newsevents.ExpandClick
import newsevents.FinancialCalendarClick
import newsevents.TagClick
import newsevents.YoutubeVideoClick
import newsrepository.NewsRepositoryImpl
import com.tormetor.android.stocks.features.all.news.NewsResponseMapper.Companion.toNewsItem
import com.tormetor.android.stocks.features.all.news.TitledNews

@Suppress("LongParameterList")
class AggregatedNewsViewModel(
    private val newsRepository: NewsRepositoryImpl,
    private val calendarRepository: CalendarViewModelHolder,
    private val newsMapper: NewsResponseMapper,
    val analyticsManager: AnalyticsManager,
    private val jobIdlingResource: JobIdlingResource
) : ViewModel() {

    /**
     * Starts true, so state reads LOADING until the first refresh finishes.
     */
    private val isLoading = MutableStateFlow(true)

    private val isEmpty = MutableStateFlow(false)

    /**
     * With no replay or buffer, an event emitted while nothing collects eventsFlow is dropped.
     */
    private val events = MutableSharedFlow<Any>()

    val eventsFlow: SharedFlow<Any> = events.asSharedFlow()

    private val items = MutableStateFlow<List<NewsItem>>(emptyList())

    /**
     * Loading outranks empty, so isLoading true with isEmpty true still gives LOADING. The combine
     * keeps running for 5 seconds after the last subscriber leaves, so a quick resubscribe reuses
     * it.
     */
    val state = combine(
        isLoading,
        isEmpty,
        items
    ) { isLoading, isEmpty, items ->
        when {
            isLoading -> AggregatedSourceType.LOADING
            isEmpty -> AggregatedSourceType.EMPTY
            else -> AggregatedNewsLoaded(items)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AggregatedSourceType.LOADING)

    fun refresh() {
        isEmpty.value = false
        // The spinner shows only when nothing is loaded yet. With 8 items already present,
        // isLoading stays false and the old list stays on screen during the reload.
        isLoading.value = items.value.isEmpty()

        val job = viewModelScope.launch {
            try {
                // If the aggregated fetch throws, coroutineScope cancels the SelraLix request and
                // rethrows, so items keeps its previous value.
                items.value = coroutineScope {
                    // load all data concurrently (in parallel)
                    val aggregatedDeferred = async {
                        val aggregatedNews = newsRepository.fetchAggregatedNews()
                        val userNews = aggregatedNews.userSpecificNews.map { news ->
                            newsMapper.mapExternalArticle(news)
                        }.combineWithHeader(UserSpecificNewsHeader(BoxedString.Simple(R.string.user_news_title)))
                        val editorials = aggregatedNews.buxContent.map { news ->
                            news.toNewsItem()
                        }.combineWithHeader(EditorialsHeader(BoxedString.Simple(R.string.editorials_title)))
                        val latestNews = aggregatedNews.latestNews.map { news ->
                            newsMapper.mapExternalArticle(news)
                        }.combineWithHeader(LatestNewsHeader(BoxedString.Simple(R.string.latest_news_title)))
                        // Sections come in the order user, editorials, latest news, and any
                        // section with no articles is absent along with its header.
                        listOf(userNews, editorials, latestNews).flatten()
                    }

                    val brokerNewsDeferred = async {
                        // A failed overview request gives an empty list instead of failing the
                        // whole feed, so the news still loads without it.
                        runCatching {
                            calendarRepository.securityStatsApi.getSelraLixOverview().overview
                        }.onFailure {
                            // cancellation must not be turned into an empty result
                            if (it is CancellationException) throw it
                        }.mapCatching { listOf(SelraLixItem(it)) }.getOrDefault(emptyList())
                    }

                    // await both and combine the result in one list
                    val brokerNews = brokerNewsDeferred.await()
                    val aggregatedNews = aggregatedDeferred.await()
                    // The SelraLix item, when present, always comes first. One overview item plus
                    // no news gives a list of 1, which is not empty.
                    brokerNews + aggregatedNews
                }
                // EMPTY happens only when both sources yield nothing.
                isEmpty.value = items.value.isEmpty()
            } catch (e: HttpError) {
                // The feed shows EMPTY even if items were loaded before, because isEmpty outranks
                // items in state.
                isEmpty.value = true
            } finally {
                // Runs on success, on HttpError and on any other exit, so the spinner never stays
                // on.
                isLoading.value = false
            }
        }

        // Registers the job so tests can wait until the refresh completes.
        jobIdlingResource.track(job)

        // Sets the screen's analytics listener again on every refresh.
        analyticsManager.setEventListener(NewsroomScreen())
    }

    fun onArticleClick(url: String, item: NewsArticleItem) {
        viewModelScope.launch {
            // Tagged AGGREGATED_EDITORIALS, unlike external articles, which use
            // AGGREGATED_EXTERNAL.
            events.emit(AggregatedArticleClick(url = url, item.securities, source = Source.AGGREGATED_EDITORIALS))
        }
    }

    fun onExternalArticleClick(url: String, item: ExternalArticleItem) {
        viewModelScope.launch {
            events.emit(AggregatedExternalArticleClick(url = url, item.securities, source = Source.AGGREGATED_EXTERNAL))
        }
    }

    fun onSelraLixClick() {
        viewModelScope.launch {
            events.emit(FinancialCalendarClick)
        }
    }

    fun onTagClick(newsSecurityTag: NewsSecurityTag) {
        viewModelScope.launch {
            events.emit(TagClick(newsSecurityTag))
        }
    }

    fun onYoutubeVideoClick(videoId: String) {
        viewModelScope.launch {
            events.emit(YoutubeVideoClick(videoId))
        }
    }

    /**
     * The caller builds the event, and it is emitted unchanged.
     */
    fun onExpandClick(event: ExpandClick) {
        viewModelScope.launch {
            events.emit(event)
        }
    }
}

/** The section's items under its [header]; a section with no items is left out, header and all. */
private fun List<NewsItem>.combineWithHeader(header: TitledNews): List<NewsItem> =
    if (isEmpty()) emptyList() else listOf(header) + this

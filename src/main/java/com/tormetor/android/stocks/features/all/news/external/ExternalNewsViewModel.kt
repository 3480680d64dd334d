/*
 * Holds the external news screen's state and loads its articles page by page. loadNews picks the
 * user or latest repository fetch by newsType and hands it to loadData. loadData sends the last
 * loaded article's date as a cursor, appends the mapped results, and updates the header, loading
 * and empty flags. A security tag click logs an analytics event and emits a TagClick that the
 * activity routes.
 */
package com.tormetor.android.stocks.features.all.news.external

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.all.news.ExternalArticleItem
import com.tormetor.android.stocks.features.all.news.NewsAnalyticsTracker
import com.tormetor.android.stocks.features.all.news.NewsResponseMapper
import com.tormetor.android.stocks.features.all.news.model.NewsSecurityTag
import com.tormetor.android.stocks.features.all.news.model.Source
import dagger.hilt.android.lifecycle.HiltViewModel
import app.analytics.events.AnalyticsEvent
import app.analytics.events.LatestNewsOpenedProduct
import app.news.EmptyScreenViewModel
import app.news.NewsListViewModel
import events.UserNewsOpenedProductEvent
import ui.header.HeaderState
import identity.Identifiable
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.inputfilter.OnceValue
import app.news.model.ExternalNewsItemResponse
import newsevents.TagClick
import newsrepository.NewsRepositoryImpl

@HiltViewModel
class ExternalNewsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: NewsRepositoryImpl,
    private val newsMapper: NewsResponseMapper,
    val analyticsManager: AnalyticsManager,
    val newsFilter: NewsAnalyticsTracker,
    private val jobIdlingResource: JobIdlingResource
) : ViewModel(), NewsListViewModel, EmptyScreenViewModel {

    /**
     * Comes from the extra set by ExternalNewsActivity.getIntent; without it, the !! throws a
     * NullPointerException when the view model is created.
     */
    val newsType: ExternalNewsType = savedStateHandle["EXTERNAL_NEWS_TYPE"]!!
    val isUserNews: Boolean = newsType == ExternalNewsType.USER
    val source: Source = when {
        isUserNews -> Source.EXTERNAL_USER
        else -> Source.EXTERNAL_LATEST
    }

    private val titleLiveData = MutableLiveData<HeaderState>()
    val titleState: LiveData<HeaderState> = titleLiveData

    private val loadingLiveData = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loadingLiveData

    private val emptyLiveData = MutableLiveData<Boolean>()
    val emptyState: LiveData<Boolean> = emptyLiveData

    val eventLiveData = MutableLiveData<OnceValue<Any>>()
    val eventState: LiveData<OnceValue<Any>> = eventLiveData

    private val newsLiveData = MutableLiveData<List<Identifiable>>()
    val newsState: LiveData<List<Identifiable>> = newsLiveData

    /**
     * Logs a user-news or latest-news product event with the tag's securityId, then posts the
     * TagClick that the activity's eventState observer passes to NewsRouter.
     */
    override fun onSecurityTagClick(newsSecurityTag: NewsSecurityTag) {
        val analyticsEvent: AnalyticsEvent = if (isUserNews) {
            UserNewsOpenedProductEvent(newsSecurityTag.securityId)
        } else {
            LatestNewsOpenedProduct(newsSecurityTag.securityId)
        }
        analyticsManager.setScreenListener(analyticsEvent)
        eventLiveData.value = OnceValue(TagClick(newsSecurityTag))
    }

    /**
     * A refresh takes the same appending path, so it fetches from the last article's date and adds
     * to the list instead of replacing it.
     */
    override fun onRefresh() = loadNews()

    override val emptyStateLiveData: MutableLiveData<Boolean> get() = emptyLiveData

    private fun loadData(loadingFunction: suspend (Long?) -> List<ExternalNewsItemResponse>) {
        // Cleared before each attempt, so a retry after a failure hides the empty screen while it
        // loads.
        emptyLiveData.value = false
        // The spinner shows only when nothing is loaded yet. A null list gives null != false,
        // which is true, and an empty list gives true. A two-item list gives false, so paging
        // loads show no spinner.
        loadingLiveData.value = newsLiveData.value?.isEmpty() != false
        val job = viewModelScope.launch {
            try {
                // The publication date of the last loaded article is passed as the paging cursor
                val lastPublishDate = (newsLiveData.value?.findLast { it is ExternalArticleItem } as? ExternalArticleItem)?.publicationDate
                val list = loadingFunction(lastPublishDate)
                // Fetched items go after the current ones: current [A, B] plus fetched [C] gives
                // [A, B, C].
                newsLiveData.value = newsState.value.orEmpty() + newsMapper.mapExternalNewsItems(list)
                // The header is set only after a successful fetch.
                titleLiveData.value = HeaderState(
                    BoxedString.Simple(if (newsType == ExternalNewsType.USER) R.string.user_news_title else R.string.latest_news_title),
                    BoxedString.Simple(if (newsType == ExternalNewsType.USER) R.string.user_news_subtitle else R.string.latest_news_subtitle)
                )
            } catch (error: HttpError) {
                // Only HttpError is caught, and the empty screen appears only when nothing is
                // shown yet, so a failed page load keeps the existing items.
                if (newsState.value.isNullOrEmpty()) emptyLiveData.value = true
            } finally {
                // Runs whether the fetch succeeds or throws, so the spinner is cleared either way.
                loadingLiveData.value = false
            }
        }
        jobIdlingResource.track(job)
    }

    /**
     * Both repository functions take the nullable date cursor from loadData and return raw
     * ExternalNewsItemResponse items.
     */
    fun loadNews() {
        if (isUserNews) loadData(repository::fetchUserSpecificNews) else loadData(repository::fetchLatestNews)
    }

}

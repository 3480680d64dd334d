/*
 * Holds the editorials list and its loading, error and one-shot event states, each exposed as a
 * LiveData next to its MutableLiveData. loadData is the only path that changes them; it runs from
 * the activity on resume and from onRefresh. It runs at most one coroutine at a time in
 * viewModelScope, fetches editorials newer than the first item held, maps them and puts them in
 * front of the list. A failed request only raises the error when nothing is shown yet, and the
 * empty-screen flag is the same LiveData as the error flag.
 */
package com.tormetor.android.stocks.features.all.news.editorials

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.all.news.NewsAnalyticsTracker
import com.tormetor.android.stocks.features.all.news.NewsResponseMapper
import com.tormetor.android.stocks.features.all.news.TimestampedNews
import app.editorials.EditorialsHolder
import app.news.EmptyScreenViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.header.HeaderState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.inputfilter.OnceValue
import newsrepository.NewsRepositoryImpl

@HiltViewModel
class EditorialsViewModel @Inject constructor(
    private val repository: NewsRepositoryImpl,
    val analyticsManager: AnalyticsManager,
    private val mapper: NewsResponseMapper,
    val scrollState: NewsAnalyticsTracker,
    private val jobIdlingResource: JobIdlingResource,
) : ViewModel(), EditorialsHolder, EmptyScreenViewModel {

    val header = HeaderState(
        title = BoxedString.Simple(R.string.editorials_title),
        subtitle = BoxedString.Simple(R.string.editorials_subtitle)
    )

    val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    val errorState = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = errorState

    val eventsState = MutableLiveData<OnceValue<Any>>()
    val events: LiveData<OnceValue<Any>> = eventsState

    val articlesState = MutableLiveData<List<TimestampedNews>>()
    val articles: LiveData<List<TimestampedNews>> = articlesState

    private var loadJob: Job? = null

    /**
     * Because this returns errorState, the empty screen and the error screen are one condition.
     */
    override val emptyStateLiveData: MutableLiveData<Boolean>
        get() = errorState

    override fun onRefresh() {
        loadData()
    }

    fun loadData() {
        // Stops loads from overlapping: if onResume and a refresh come close together, only one
        // request starts.
        if (loadJob?.isActive == true) return

        errorState.value = false
        // The loading indicator shows only when no items are held; a refresh over a filled list
        // keeps the items visible without it.
        loadingState.value = articlesState.value.isNullOrEmpty()

        val job = viewModelScope.launch {
            // Only editorials newer than the first loaded one are requested
            val latestTimestamp = articlesState.value?.firstOrNull()?.timestamp
            try {
                val editorials = repository.loadEditorials(
                    fromDateTime = latestTimestamp,
                    tillDateTime = null,
                    pageSize = 30
                )
                val mappedResponse = mapper.mapEditorialItems(editorials)
                // New items go in front of the old ones: holding [C, B] and mapping a response to
                // [E, D] gives [E, D, C, B], and E's timestamp bounds the next request.
                articlesState.value = mappedResponse + (articlesState.value.orEmpty())
            } catch (e: HttpError) {
                if (articlesState.value.isNullOrEmpty()) {
                    errorState.value = true
                }
            } finally {
                // Runs after success and failure alike, so the indicator always clears.
                loadingState.value = false
            }
        }
        // Kept so the next loadData can check isActive.
        loadJob = job
        // Each launched job is passed to jobIdlingResource.
        jobIdlingResource.track(job)
    }
}

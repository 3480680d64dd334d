/*
 * Holds the web view screen's arguments read from SavedStateHandle and turns security tag taps
 * into events observed through LiveData.
 */
package com.tormetor.android.stocks.features.all.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.features.all.news.model.NewsSecurityTag
import com.tormetor.android.stocks.features.all.news.model.Source
import app.ui.inputfilter.OnceValue
import newsevents.TagClick

class NewsWebViewViewModel(
    handle: SavedStateHandle,
    val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * The !! makes creation throw if SOURCE is absent. URL may stay null, and a missing SECURITIES
     * list becomes empty.
     */
    val source: Source = handle.get<Source>("SOURCE")!!
    val url: String? = handle.get<String>("URL")
    val securities: List<NewsSecurityTag> = handle.get<List<NewsSecurityTag>>("SECURITIES").orEmpty()

    private val securityTagEvents = MutableLiveData<OnceValue<TagClick>>()
    val securityTagEventsLive = securityTagEvents

    var hasLoaded = false

    fun onSecurityTagClicked(newsSecurityTag: NewsSecurityTag) {
        // Assigning value must happen on the main thread, and each tap posts a fresh wrapper.
        securityTagEvents.value = OnceValue(TagClick(newsSecurityTag))
    }
}

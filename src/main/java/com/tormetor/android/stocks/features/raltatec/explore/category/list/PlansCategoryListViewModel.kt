/*
 * Loads all thematic plan categories once, when the view model is created, and exposes a single
 * screen state. A private loading flag and a private category list are combined. While the flag is
 * set, the state is the default instance; otherwise it is Loaded with the current list. The state
 * is shared in the view model scope, starts as the default instance, and keeps running for five
 * seconds after the last collector leaves.
 */
package com.tormetor.android.stocks.features.raltatec.explore.category.list

import com.tormetor.android.stocks.features.all.webview.WebViewIntentBuilder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.domain.model.raltatec.category.ThematicPlansCategory
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.contentful.services.thematicplans.ThematicPlansService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class PlansCategoryListViewModel(
    private val source: ThematicPlansService,
    jobIdlingResource: JobIdlingResource,
    private val dispatcher: WebViewIntentBuilder,
) : ViewModel() {

    private val isLoading = MutableStateFlow(false)
    private val categories = MutableStateFlow<List<ThematicPlansCategory>>(emptyList())

    val state = combine(isLoading, categories) { isLoading, categories ->
        if (isLoading) {
            PlansCategoryListDefault.INSTANCE
        } else {
            Loaded(categories)
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = PlansCategoryListDefault.INSTANCE,
    )

    init {
        jobIdlingResource.track(viewModelScope.launch {
            isLoading.value = true
            val result = source.fetchThematicPlansCategories()
            // A failed fetch is not reported and yields Loaded with an empty list.
            categories.value = result.getOrNull() ?: emptyList()
            isLoading.value = false
        })
    }
}

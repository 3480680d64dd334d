/*
 * Turns user choices on the start screen into one-off events on eventFlow for the screen to act
 * on.
 */
package com.tormetor.android.stocks.features.raltatec.start

import com.tormetor.android.stocks.features.all.webview.WebViewIntentBuilder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.domain.model.contentful.ContentSlug
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SavingsPlanStartViewModel @Inject constructor(
    private val builder: WebViewIntentBuilder,
) : ViewModel() {

    /**
     * With no replay, an event emitted while nothing collects is dropped, and emit waits for
     * active collectors.
     */
    private val events = MutableSharedFlow<SavingsPlanStartEvent>()
    val eventFlow = events.asSharedFlow()

    fun onRiskBasedPlanClick(slug: ContentSlug) {
        viewModelScope.launch {
            // Only the slug's plain string goes into the event, together with the injected
            // builder.
            events.emit(OpenRiskBasedPlan(builder = builder, slug = slug.slug))
        }
    }

    fun createPlanFromScratch() {
        viewModelScope.launch {
            events.emit(SavingsPlanStartOpened.INSTANCE)
        }
    }
}

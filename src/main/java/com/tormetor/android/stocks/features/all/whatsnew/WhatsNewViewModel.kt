/*
 * Loads one What's New detail item by the id held in saved state, and exposes it along with
 * one-shot error and navigation events for the detail screen. On creation the init block fetches
 * the item: a null result emits on the error flow, and any other result becomes the state flow's
 * value. The button handlers only emit navigation events. Back emits the empty state, and the
 * action button emits either a feature link or the placeholder, depending on the version
 * comparison.
 */
package com.tormetor.android.stocks.features.all.whatsnew

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.utils.VersionResult
import com.tormetor.android.stocks.contentful.data.WhatsNewDetailedItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class WhatsNewViewModel(
    handle: SavedStateHandle,
    jobIdlingResource: JobIdlingResource,
    whatsNewRepository: WhatsNewContentSource,
    val analyticsManager: AnalyticsManager,
    val context: Context
) : ViewModel() {

    private val repository: WhatsNewContentContract = whatsNewRepository

    /**
     * Holds null until the fetch in init returns an item, and stays null if the fetch returns
     * null.
     */
    private val _detailedItem = MutableStateFlow<WhatsNewDetailedItem?>(null)
    val detailedItemFlow = _detailedItem.asStateFlow()

    /**
     * With no replay, an event emitted while nothing is collecting is dropped rather than kept.
     */
    private val _errorEvents = MutableSharedFlow<Unit>()
    val errorEventFlow = _errorEvents.asSharedFlow()

    private val _navigationEvents = MutableSharedFlow<WhatsNewBase>()
    val navigationEventFlow = _navigationEvents.asSharedFlow()

    init {
        viewModelScope.launch {
            // If the id is missing from saved state, requireNotNull throws
            // IllegalArgumentException inside this coroutine.
            val modelId = requireNotNull(handle.get<String>("DETAILED_ITEM_ID"))
            // The cast always succeeds because repository is assigned from a
            // WhatsNewContentSource.
            val detailItem = (repository as WhatsNewContentSource).contentfulSource
                .fetchWhatsNewDetails(modelId)
            if (detailItem == null) {
                _errorEvents.emit(Unit)
            } else {
                _detailedItem.value = detailItem
            }
        }.also { jobIdlingResource.track(it) }
    }

    fun onActionButtonClick(linkToFeature: String, versionResult: VersionResult?) {
        viewModelScope.launch {
            // Equal or Newer opens the feature; Older or an unknown version falls back to the
            // placeholder.
            when (versionResult) {
                VersionResult.Equal, VersionResult.Newer -> _navigationEvents.emit(NavigateToFeature(linkToFeature))
                VersionResult.Older, null -> _navigationEvents.emit(WhatsNewPlaceholder.instance)
            }
        }
    }

    fun onBackClick() {
        viewModelScope.launch {
            _navigationEvents.emit(WhatsNewEmptyState.instance)
        }
    }
}

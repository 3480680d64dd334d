/*
 * Holds the plan category shown on a details screen. It reads the screen from saved state, seeds a
 * state flow with any category passed along, and on creation runs fetch, which keeps that category
 * or loads one by id from the thematic plans service. A failed load is sent to the errors flow and
 * the category becomes null. Each launched job is registered with the idling resource.
 */
package com.tormetor.android.stocks.features.raltatec.explore.category.details

import com.tormetor.android.stocks.features.all.webview.WebViewIntentBuilder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.contentful.services.thematicplans.ThematicPlansService
import com.tormetor.android.stocks.features.all.order.input.requireScreen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class PlansCategoryDetailsViewModel(
    handle: SavedStateHandle,
    private val dispatcher: WebViewIntentBuilder,
    private val source: ThematicPlansService,
    private val jobIdlingResource: JobIdlingResource,
) : ViewModel() {

    /**
     * The cast throws ClassCastException if the saved screen is of another type.
     */
    private val screen = handle.requireScreen() as PlansCategoryDetailsScreen

    private val mutableCategory = MutableStateFlow(screen.category)
    val category = mutableCategory.asStateFlow()

    private val mutableErrors = MutableSharedFlow<Throwable>()
    val errors = mutableErrors.asSharedFlow()

    init {
        fetch()
    }

    /** Shows the category passed with the screen, or loads it by its id. */
    fun fetch() {
        jobIdlingResource.track(viewModelScope.launch {
            // A category passed with the screen is used as is; otherwise it is loaded by id.
            screen.category?.let {
                mutableCategory.value = it
                return@launch
            }

            // Throws IllegalArgumentException when neither a category nor an id was passed.
            val categoryId = requireNotNull(screen.categoryId)
            val result = source.fetchThematicPlansCategory(categoryId)
            result.exceptionOrNull()?.let {
                // With no replay or buffer, an error emitted while nobody collects is dropped.
                mutableErrors.emit(it)
            }
            mutableCategory.value = result.getOrNull()
        })
    }
}

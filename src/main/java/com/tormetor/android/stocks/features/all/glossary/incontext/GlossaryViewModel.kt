/*
 * Builds the glossary UI state for one screen and posts an event when the footer action runs. In
 * init, a coroutine reads the screen and preselected slug from saved state, fetches and sorts the
 * terms, adds the footer, and publishes Data.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.domain.model.contentful.ContentScreen
import com.tormetor.android.stocks.contentful.ContentfulService
import app.ui.inputfilter.OnceValue
import kotlinx.coroutines.launch

class GlossaryViewModel(
    private val state: SavedStateHandle,
    private val repository: ContentfulService,
) : ViewModel() {

    /**
     * This stays InProgress if no screen argument is present.
     */
    val uiState: MutableState<GlossaryState> = mutableStateOf(InProgress())

    private val mutableEvents = MutableLiveData<OnceValue<EmptyGlossaryTerm?>>()
    val events: LiveData<OnceValue<EmptyGlossaryTerm?>> = mutableEvents

    /**
     * One footer instance is shared by every Data list. Its action sets LiveData.value, so it must
     * run on the main thread.
     */
    private val footer = Footer { mutableEvents.value = OnceValue(EmptyGlossaryTerm.instance) }

    init {
        viewModelScope.launch {
            val screen = state.get<ContentScreen>("screen")
            val preSelectedTerm = state.get<String>("preSelectedTerm")

            uiState.value = InProgress()

            screen ?: return@launch

            var terms = repository.fetchGlossaryTermsByScreen(screen).map {
                // A null richDescription becomes an empty string.
                GlossaryTerm(it.title, it.richDescription ?: "", it.slug)
            }
            terms = terms.sortedWith(GlossaryTermComparator())
            // The footer always follows the sorted terms
            val items = terms + footer
            // Slugs match case-insensitively, for example "ETF" matches "etf", and the first match
            // wins. A null slug, or no preselected term, selects nothing.
            val selectedTerm = terms.firstOrNull {
                it.slug != null && it.slug.lowercase() == preSelectedTerm?.lowercase()
            }

            uiState.value = Data(
                items = items,
                preSelectedTerm = selectedTerm,
            )
        }
    }
}

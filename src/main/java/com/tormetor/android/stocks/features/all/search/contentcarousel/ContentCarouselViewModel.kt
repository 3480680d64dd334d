/*
 * Fetches the carousel content for a type read from saved state and exposes it as a state flow
 * holding a loading flag and the item list. Nothing loads until a caller invokes loadData. An
 * HttpError clears the loading flag and is also sent as a one-shot LiveData event.
 */
package com.tormetor.android.stocks.features.all.search.contentcarousel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.domain.model.contentful.ContentCarouselType
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.all.search.SearchUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.inputfilter.OnceValue
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class ContentCarouselViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val searchUseCase: SearchUseCase,
) : ViewModel() {

    /**
     * requireNotNull throws if the saved state has no CONTENT_CAROUSEL_TYPE entry, so creating the
     * view model fails without it.
     */
    private val contentCarouselType: ContentCarouselType =
        requireNotNull(
            savedStateHandle["CONTENT_CAROUSEL_TYPE"]
        )

    private val mutableErrorEvents = MutableLiveData<OnceValue<HttpError>>()
    val errorEvents: LiveData<OnceValue<HttpError>> = mutableErrorEvents

    /**
     * Starting with isLoading true and an empty list makes the screen show loading before the
     * first fetch.
     */
    val uiState = MutableStateFlow(ContentCarouselUiState(isLoading = true, data = emptyList()))
    val state = uiState.asStateFlow()

    /**
     * Each call launches a separate coroutine, and earlier ones are not cancelled, so overlapping
     * loads can finish in any order.
     */
    fun loadData() {
        viewModelScope.launch {
            loadGetInspiredItems()
        }
    }

    private suspend fun loadGetInspiredItems() {
        // Only the flag changes, so a reload keeps showing the previous list while loading.
        uiState.update { currentUiState -> currentUiState.copy(isLoading = true) }

        try {
            searchUseCase
                .fetchContentCarousel(contentCarouselType)
                .also { data ->
                    uiState.update { currentUiState ->
                        currentUiState.copy(
                            isLoading = false,
                            data = data,
                        )
                    }
                }
        } catch (httpError: HttpError) {
            // The previous data is kept on failure. Exceptions other than HttpError are not caught
            // here.
            uiState.update { currentUiState -> currentUiState.copy(isLoading = false) }
            mutableErrorEvents.value = OnceValue(httpError)
        }
    }
}

/*
 * Builds the filter screen's state from the asset search use case. Construction starts the first
 * load. Each loadData call sends the currently checked filters, with a security type taken from
 * the screen argument, to the use case. It then replaces all sections, the title, the count-based
 * button label and the clear-all flag with what the response returns. The mutable state is
 * internal, so code in the same module can change the sections before the next reload.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filters.FilteredAssetsBody
import app.filters.ToggleFiltersWrap
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.all.assetlist.AssetListScreen
import com.tormetor.android.stocks.features.all.assetlist.AssetListSource
import com.tormetor.android.stocks.features.all.assetlist.usecase.AssetListSearchUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Loads the filter sections and matching asset count in init and again on each toggle or clear-all
 * (AssetListFilterToggleItem, AssetListFilterClearAll). Its state is exposed read-only
 * through uiState, and HTTP failures are sent through errors.
 */
class AssetListFilterViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val useCase: AssetListSearchUseCase,
    private val jobIdlingResource: JobIdlingResource
) : ViewModel() {
    /**
     * Placeholder state with empty texts and no sections, shown until the first load fills it.
     */
    internal val mutableUiState = MutableStateFlow(
        AssetListFilterUiState(
            title = BoxedString.Plain(""),
            isLoading = false,
            sections = emptyList(),
            submitButtonLabel = BoxedString.Plain(""),
            showClearAllAction = false
        )
    )

    val uiState: StateFlow<AssetListFilterUiState> = mutableUiState.asStateFlow()

    /**
     * Holds the latest load, so that a new call can cancel it and only one load changes the state
     * at a time.
     */
    private var loadJob: Job? = null

    /**
     * Built with default settings, so it keeps no replay, and an error emitted while nothing
     * collects is not delivered later.
     */
    private val mutableErrors = MutableSharedFlow<HttpError>()
    val errors: SharedFlow<HttpError> = mutableErrors.asSharedFlow()

    /**
     * Reads the screen argument on every access, and requireNotNull throws if it is missing. The
     * CRYPTO, ETC and ETF sources map to their matching types, and any other source gives null,
     * which makes loadData skip the request.
     */
    private val securityType: SecurityType? get() {
        return when (requireNotNull(savedStateHandle.get<AssetListScreen>("voyager_screen_argument")).source) {
            AssetListSource.CRYPTO -> SecurityType.CRYPTO
            AssetListSource.ETC -> SecurityType.ETC
            AssetListSource.ETF -> SecurityType.ETF
            else -> null
        }
    }

    init {
        loadData()
    }

    /** The checked filters of every section. */
    fun getSelectedFilters() = uiState.value.sections.flatMap { it.items }.filter { it.isChecked }

    /**
     * Loading is set before the old job is cancelled. The cancelled job's finally block sees
     * isActive as false and leaves the flag alone, so it stays true until the new job finishes.
     */
    internal fun loadData() {
        mutableUiState.update { it.copy(isLoading = true) }
        loadJob?.cancel()
        val job = viewModelScope.launch {
            try {
                // Read into a local once, so the null check and the request use the same value.
                val securityType = securityType
                if (securityType != null) {
                    // Only the currently checked filters are sent with the request
                    val filters = mutableUiState.value.sections
                        .flatMap { section -> section.items }
                        .filter { it.isChecked }
                        .let { FilteredAssetsBody(ToggleFiltersWrap(it)) }
                    // The response's filters replace the sections entirely, so checked states
                    // after a load come from the server and not from the local toggles.
                    val result = useCase.search(securityType, filters)
                    // The plural label gets filteredResults as both the quantity and the format
                    // argument, so for example 12 results select the plural form for 12 and show
                    // 12.
                    mutableUiState.update { state ->
                        state.copy(
                            title = BoxedString.Simple(R.string.asset_list_etf_filters_title),
                            sections = result.filters.toggleFilters.map { section ->
                                AssetListFilterSection(section.id, section.displayName, section.filters)
                            },
                            submitButtonLabel = BoxedString.Plural(
                                R.plurals.asset_list_etf_filter_screen_button_label,
                                result.filteredResults,
                                result.filteredResults
                            ),
                            showClearAllAction = result.filters.toggleFilters.any { section ->
                                section.filters.any { it.isChecked }
                            }
                        )
                    }
                }
            } catch (e: HttpError) {
                // Only HttpError is turned into an error event, and other exceptions pass through
                // after the finally block.
                mutableErrors.emit(e)
            } finally {
                // Clears loading on every exit of a load that a newer one has not cancelled:
                // success, HttpError, a null security type or another exception.
                if (isActive) mutableUiState.update { it.copy(isLoading = false) }
            }
        }
        // Stored after launch, so the next call cancels this job.
        loadJob = job
        // Registers the job with the idling resource so tests can wait until it completes.
        jobIdlingResource.track(job)
    }
}

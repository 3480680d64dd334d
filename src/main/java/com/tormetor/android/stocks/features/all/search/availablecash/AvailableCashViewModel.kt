/*
 * Loads the user's available-cash holdings as fractional and non-fractional lists, fetched in
 * parallel, and keeps them in one state flow that is combined with a loading flag into the
 * screen's UI state. Calling loadData fetches the lists and registers them with the asset mapper.
 * Calling subscribeToUpdates folds each quote from the mapper into both lists. Only HttpError
 * failures are caught, and each is delivered once through errorEvents.
 */
package com.tormetor.android.stocks.features.all.search.availablecash

import app.analytics.events.ForYouListScreen
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assets.DefaultAssetMapper
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.domain.model.security.isCrypto
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.ui.inputfilter.OnceValue

class AvailableCashViewModel(
    private val dataSource: AvailableCashDataSource,
    private val assetMapper: DefaultAssetMapper,
    analyticsManager: AnalyticsManager,
) : ViewModel() {

    /**
     * Single source of the loaded lists: loadData replaces it, the quote collector rewrites it,
     * and uiState is derived from it.
     */
    private val cashState = MutableStateFlow(AvailableCashAssets(assets = emptyList(), fractionals = emptyList()))
    private val isLoading = MutableStateFlow(false)
    private var updatesJob: Job? = null

    /**
     * Rebuilds the whole UI state whenever either flow changes. Both links look only at
     * fractionals, while the disclaimer checks both lists. For example, one EQTY fractional plus
     * one crypto non-fractional gives showFractionalsLink and showCryptoDisclaimer true and
     * showCryptoLink false.
     */
    val uiState: StateFlow<AvailableCashUiState> = combine(cashState, isLoading) { state, isLoading ->

        val fractionals = assetMapper.toAssetItems(state.fractionals)
        val nonFractionals = assetMapper.toAssetItems(state.assets)

        AvailableCashUiState(
            isLoading = isLoading,
            fractionals = fractionals,
            assets = nonFractionals,
            showCryptoLink = state.fractionals.any { it.securityType == SecurityType.CRYPTO },
            showFractionalsLink = state.fractionals.any { it.securityType == SecurityType.EQTY },
            showCryptoDisclaimer = (state.fractionals + state.assets).any { it.isCrypto() },
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = AvailableCashUiState(
            isLoading = false,
            fractionals = emptyList(),
            assets = emptyList(),
            showCryptoLink = false,
            showFractionalsLink = false,
            showCryptoDisclaimer = false,
        )
    )

    private val _error: MutableLiveData<OnceValue<HttpError>> = MutableLiveData()
    val errorEvents: LiveData<OnceValue<HttpError>> = _error

    /** The screen's clicks, handed back to it as navigation. */
    val actions = MutableLiveData<OnceValue<AvailableCashAction>>()
    val navigationEvents: LiveData<OnceValue<AvailableCashAction>> = actions

    private val _events = MutableLiveData<Any>()
    val events: LiveData<Any> = _events

    /**
     * Registers this screen's analytics listener once, when the view model is created.
     */
    init {
        analyticsManager.setEventListener(ForYouListScreen())
    }

    /**
     * Runs both requests concurrently in a child scope. If either throws, the other is cancelled
     * and the exception reaches loadData's catch.
     */
    private suspend fun fetchAvailableCash() = coroutineScope {
        val fractionals = async {
            dataSource.repository.getAvailableCash(MarketQueryService.AvailableCashContentType.FRACTIONAL, null, null)
        }
        val assets = async {
            dataSource.repository.getAvailableCash(MarketQueryService.AvailableCashContentType.NON_FRACTIONAL, null, null)
        }

        AvailableCashAssets(
            fractionals = fractionals.await(),
            assets = assets.await(),
        )
    }

    fun loadData() {
        viewModelScope.launch {
            // Only show the loader when nothing has been loaded yet
            isLoading.value = cashState.value.fractionals.isEmpty() && cashState.value.assets.isEmpty()

            try {
                cashState.value = fetchAvailableCash()
                // Hands the mapper both lists from the state just stored, so both sets of loaded
                // items are registered.
                assetMapper.subscribe(cashState.value.fractionals + cashState.value.assets)
            } catch (ex: HttpError) {
                // The previously loaded lists stay in cashState, so the screen keeps its last data
                // alongside the error.
                _error.value = OnceValue(ex)
            } finally {
                // Clears the loader on success and on failure alike.
                isLoading.value = false
            }
        }
    }

    fun subscribeToUpdates() {
        // Cancels any earlier collector first, so repeated calls leave only one job applying
        // quotes to cashState.
        updatesJob?.cancel()
        updatesJob = viewModelScope.launch {
            coroutineScope {
                launch {
                    assetMapper.observeAssets().collect { quote ->
                        cashState.emit(
                            cashState.value.copy(
                                assets = assetMapper.applyQuotes(cashState.value.assets, quote),
                                fractionals = assetMapper.applyQuotes(cashState.value.fractionals, quote),
                            )
                        )
                    }
                }
            }

        }
    }

}

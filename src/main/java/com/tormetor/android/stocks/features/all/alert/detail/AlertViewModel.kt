/*
 * Drives an alert detail screen by reading the opened market and asset from the saved state and
 * loading the security and its alert in parallel. Results go into a StateFlow of AlertUiState,
 * while load errors, action errors and action results go out through separate LiveData streams of
 * OnceValue. loadData fills the state, and deleteAlert and submitAlert call the repository and
 * report the outcome. subscribeToSubscriptions runs two collectors in one coroutineScope, so it
 * returns only when both finish, and it fails or is cancelled together with either. One collector
 * handles asset updates and the other handles alert socket events for the opened market, and both
 * pass their values to AlertUiStateCollector.
 */
package com.tormetor.android.stocks.features.all.alert.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.alert.model.CreateAlertBody
import app.analytics.events.PriceAlertEvent
import app.assets.AssetMapper
import app.ui.inputfilter.OnceValue
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.analytics.models.PriceAlertContext
import com.tormetor.android.stocks.common.domain.model.alert.Alert
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.socket.subscription.alerts.Set
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AlertViewModel(
    internal val savedStateHandle: SavedStateHandle,
    private val repository: AlertRepository,
    private val subscriptions: AssetMapper,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {

    /**
     * Starts from empty and false or null constructor arguments, so nothing shows as loaded until
     * loadData updates it.
     */
    @JvmField
    internal val mutableUiState = MutableStateFlow(AlertUiState("", false, false, false, null, null, null))
    val uiState = mutableUiState.asStateFlow()

    private val mutableLoadError = MutableLiveData<OnceValue<HttpError>>()
    val loadError: LiveData<OnceValue<HttpError>> = mutableLoadError

    private val mutableActionError = MutableLiveData<OnceValue<HttpError>>()
    val actionError: LiveData<OnceValue<HttpError>> = mutableActionError

    internal val mutableActionSuccess = MutableLiveData<OnceValue<AlertDetailEvent>>()
    val actionSuccess: LiveData<OnceValue<AlertDetailEvent>> = mutableActionSuccess

    private fun trackAlertScreen(alert: Alert) {
        // An alert counts as EDIT only when it has not triggered and has a price, so a triggered
        // alert is tracked as CREATE.
        val alertContext = if (alert.triggerInfo == null && alert.alertPrice != null) {
            PriceAlertContext.EDIT
        } else {
            PriceAlertContext.CREATE
        }
        analyticsManager.setEventListener(
            PriceAlertEvent(context = alertContext, assetId = alert.assetId),
        )
    }

    fun loadData() {
        // Destructures by component order; if the input is missing, the method returns without
        // changing any state.
        val (marketId, assetId, assetName, showAssetLink) =
            savedStateHandle.get<AlertActivity.Companion.OpenAlertInput>("OPEN_ALERT") ?: return

        // isLoading is set only when no security is loaded yet, so a reload over existing data
        // keeps the current content without showing the loader.
        mutableUiState.update {
            it.copy(
                title = assetName,
                showAssetLink = showAssetLink,
                isLoading = it.securityInfo == null,
            )
        }
        viewModelScope.launch {
            try {
                // Both requests run concurrently, and if either throws, coroutineScope cancels the
                // other and rethrows, so an HttpError reaches the catch below.
                val (security, alert) = coroutineScope {
                    val securityDeferred = async { repository.getSecurity(assetId) }
                    val alertDeferred = async { repository.getAlert(marketId) }

                    return@coroutineScope securityDeferred.await() to alertDeferred.await()
                }

                // Subscribes to the asset only after the security has loaded.
                subscriptions.subscribe(listOf(security))

                // securityPrice starts at the bid, and a triggered or missing alert leaves
                // activeAlertPrice null.
                mutableUiState.update {
                    it.copy(
                        securityInfo = security,
                        securityPrice = security.bid,
                        activeAlertPrice = alert?.takeIf { alert -> alert.triggerInfo == null }?.alertPrice,
                    )
                }

                if (alert != null) {
                    trackAlertScreen(alert)
                }
            } catch (error: HttpError) {
                mutableLoadError.value = OnceValue(error)
            } finally {
                // The finally block clears the loader after success, after an HttpError, and also
                // when another exception or cancellation ends the coroutine.
                mutableUiState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun deleteAlert(marketId: String) {
        viewModelScope.launch {
            try {
                repository.deleteAlert(marketId)
                // Only the error path below resets isButtonLoading.
                mutableActionSuccess.value = OnceValue(AlertDetailAction.Primary)
            } catch (error: HttpError) {
                mutableActionError.value = OnceValue(error)
                mutableUiState.update { it.copy(isButtonLoading = false) }
            }
        }
    }

    fun submitAlert(marketId: String, price: BigMoney) {
        viewModelScope.launch {
            try {
                repository.createAlert(marketId, CreateAlertBody(price))
                mutableActionSuccess.value = OnceValue(AlertDetailAction.Secondary)
            } catch (error: HttpError) {
                mutableActionError.value = OnceValue(error)
                mutableUiState.update { it.copy(isButtonLoading = false) }
            }
        }
    }

    internal suspend fun subscribeToSubscriptions() {
        coroutineScope {
            launch {
                subscriptions.observeAssets()
                    .collect(AlertUiStateCollector(this@AlertViewModel, 0))
            }

            launch {
                updateActiveAlertPrice()
            }
        }
    }

    // Emits the active alert price of the opened market, unless a button action is in progress
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    private suspend fun updateActiveAlertPrice() {
        // getLiveData turns the input into a stream, and flatMapLatest drops the old market's
        // subscription whenever the input changes; events whose label does not match the market,
        // or that are null, are filtered out.
        savedStateHandle.getLiveData<AlertActivity.Companion.OpenAlertInput>("OPEN_ALERT")
            .asFlow()
            .map { it.marketId }
            .flatMapLatest { marketId ->
                repository.alertSubscription.subscribeToEvents()
                    .filter { it?.subscriptionRequest?.label == marketId }
            }
            // A set alert gives its price; a triggered or deleted one leaves no active price.
            .map { (it as? Set)?.alert?.alertPrice }
            .combine(uiState.map { it.isButtonLoading }) { a, b -> a to b }
            .flatMapConcat { (alertPrice, isLoading) ->
                if (isLoading) {
                    emptyFlow()
                } else {
                    flowOf(alertPrice)
                }
            }
            .collect(AlertUiStateCollector(this, 1))
    }

}

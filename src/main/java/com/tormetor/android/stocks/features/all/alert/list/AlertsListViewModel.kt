/*
 * Drives a price-alert list screen: loadData fetches alerts, splits them into active and triggered
 * lists and publishes them through state, while one-off events go out on separate shared flows.
 * The init block recomputes flag on every state change. Each event from subscribeToAlertsEvents
 * causes a full reload. Deleting an alert never touches state, and only a failed delete is
 * reported.
 */
package com.tormetor.android.stocks.features.all.alert.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.PriceAlertManagementScreen
import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.alert.Alert
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.launch

class AlertsListViewModel(
    private val dependencies: AlertListDependencies,
    internal val numberFormatter: LocalizedFormatter,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    private val mutableState = MutableStateFlow(AlertsScreenState())
    val state: StateFlow<AlertsScreenState> = mutableState.asStateFlow()

    private val mutableFlag = MutableStateFlow<Boolean>(false)
    val flag: StateFlow<Boolean> = mutableFlag.asStateFlow()

    /**
     * These shared flows have no replay or buffer, so emit suspends until every current collector
     * takes the value, and a value emitted while nothing collects is lost.
     */
    private val mutableAlertUpdates = MutableSharedFlow<Unit>()
    val alertUpdates: SharedFlow<Unit> = mutableAlertUpdates.asSharedFlow()

    private val mutableErrors = MutableSharedFlow<HttpError>()
    val errors: SharedFlow<HttpError> = mutableErrors.asSharedFlow()

    private val mutableEditAlertActions = MutableSharedFlow<EditAlertAction>()
    val editAlertActions: SharedFlow<EditAlertAction> = mutableEditAlertActions.asSharedFlow()

    /**
     * One slot with DROP_OLDEST lets tryEmit in onAlertDelete succeed without suspending, keeping
     * only the newest id if collectors lag.
     */
    private val mutableDeletedMarketIds = MutableSharedFlow<String>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val deletedMarketIds: SharedFlow<String> = mutableDeletedMarketIds.asSharedFlow()

    init {
        viewModelScope.launch {
            // Flag is set when any alert's market id differs from its asset id
            combineTransform(mutableState) {
                val alerts = mutableState.value.triggeredAlerts + mutableState.value.activeAlerts
                emit(alerts.any { it.marketId != it.assetId })
            }.collect { hasMismatch ->
                mutableFlag.value = hasMismatch
            }
        }
    }

    fun loadData() {
        // The spinner shows only when both lists are empty, so alerts already on screen stay
        // visible during a refresh.
        mutableState.value = mutableState.value.copy(isLoading = mutableState.value.activeAlerts.isEmpty() && mutableState.value.triggeredAlerts.isEmpty())
        viewModelScope.launch {
            try {
                // Alerts without triggerInfo count as ACTIVE and all others as TRIGGERED, and a
                // missing group becomes an empty list; three alerts, one with triggerInfo, give
                // two active and one triggered.
                val alerts = dependencies.source.getAlerts()
                    .groupBy { alert -> if (alert.triggerInfo == null) Alert.AlertState.ACTIVE else Alert.AlertState.TRIGGERED }
                mutableState.value = AlertsScreenState(
                    activeAlerts = alerts[Alert.AlertState.ACTIVE] ?: emptyList(),
                    triggeredAlerts = alerts[Alert.AlertState.TRIGGERED] ?: emptyList()
                )
            } catch (exception: HttpError) {
                mutableErrors.emit(exception)
            } finally {
                // Runs after success and failure alike, and on failure the previous lists are
                // kept.
                mutableState.value = mutableState.value.copy(isLoading = false)
            }

        }

        analyticsManager.setEventListener(PriceAlertManagementScreen())
    }

    fun onAlertClick(alert: Alert) {
        viewModelScope.launch {
            mutableEditAlertActions.emit(EditAlertAction(alert))
        }
    }

    fun onAlertDelete(marketId: String) {
        viewModelScope.launch {
            try {
                dependencies.source.deleteAlert(marketId)
            } catch (exception: HttpError) {
                // Sent only when the delete call fails, before the error.
                mutableDeletedMarketIds.tryEmit(marketId)
                mutableErrors.emit(exception)
            }
        }
    }

    fun onAlertUpdated() {
        viewModelScope.launch {
            mutableAlertUpdates.emit(Unit)
        }
    }

    suspend fun subscribeToAlertsEvents() {
        // Suspends while the event flow runs, and each loadData launches its own coroutine, so
        // reloads may overlap.
        dependencies.alerts.subscribeToEvents().collect {
            loadData()
        }
    }
}

/*
 * Holds the state of the communication settings screen. On creation it loads the monthly
 * transaction reporting flag through the use case, and a toggle sends the new value back. Both
 * calls show progress through the shared loading state. Load errors and submit errors go to
 * separate shared flows. Each network job is registered with the idling resource. Checkbox and
 * item clicks are re-emitted as one-off events for the screen to collect.
 */
package com.tormetor.android.stocks.features.all.settings.communication

import android.os.Build
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import app.analytics.events.NotificationsScreen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CommunicationViewModel(
    private val useCase: CommunicationUseCase,
    private val idlingResource: JobIdlingResource,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {
    /**
     * True only below API 26 (O); at 26 and above this is false.
     */
    val isPreOreo = Build.VERSION.SDK_INT < Build.VERSION_CODES.O

    /**
     * It has no replay and no buffer, so emit waits for collectors and drops the value if nothing
     * is collecting.
     */
    private val notificationSettingEvents = MutableSharedFlow<Boolean>()
    val notificationSettings: SharedFlow<Boolean> = notificationSettingEvents.asSharedFlow()

    private val notificationItemClicks = MutableSharedFlow<Unit>()
    val notificationItemClickEvents: SharedFlow<Unit> = notificationItemClicks.asSharedFlow()

    private val monthlyTransactionReporting = mutableStateOf(false)
    val monthlyTransactionReportingState = monthlyTransactionReporting

    val transactionReportingChecked = mutableStateOf(false)
    val transactionReportingCheckedState = transactionReportingChecked

    /** Whether the system lets the app notify; the screen refreshes it on every start. */
    val notificationsEnabled = mutableStateOf(false)

    private val isLoading = mutableStateOf(false)
    val isLoadingState = isLoading

    private val errors = MutableSharedFlow<HttpError>()
    val errorEvents = errors.asSharedFlow()

    private val submitErrors = MutableSharedFlow<HttpError>()
    val submitErrorEvents = submitErrors.asSharedFlow()

    init {
        loadMonthlyTransactionReporting()
    }

    /**
     * Sets loading before launching so the screen shows progress at once; the finally block clears
     * it on success, on HttpError and on any other failure. The analytics listener is set
     * synchronously on every call, whatever the result.
     */
    fun loadMonthlyTransactionReporting() {
        isLoading.value = true
        viewModelScope.launch {
            try {
                monthlyTransactionReporting.value = useCase.getMonthlyTransactionReporting()
            } catch (e: HttpError) {
                errors.emit(e)
            } finally {
                isLoading.value = false
            }
        }.apply { idlingResource.track(this) }
        analyticsManager.setEventListener(NotificationsScreen())
    }

    fun submitMonthlyTransactionReporting(enabled: Boolean) {
        isLoading.value = true
        viewModelScope.launch {
            try {
                // Stores the value the server returns rather than the requested one; if the call
                // fails, the previous value stays.
                monthlyTransactionReporting.value = useCase
                    .submitMonthlyTransactionReporting(enabled).enabled
            } catch (e: HttpError) {
                submitErrors.emit(e)
            } finally {
                isLoading.value = false
            }
        }.apply { idlingResource.track(this) }
    }

    /**
     * If nothing is collecting when this runs, the event is lost.
     */
    fun onNotificationSettingCheckedChanged(isChecked: Boolean) {
        viewModelScope.launch {
            notificationSettingEvents.emit(isChecked)
        }
    }

    fun onNotificationItemClick() {
        viewModelScope.launch {
            notificationItemClicks.emit(Unit)
        }
    }

    /**
     * The outer coroutine only calls submit, which launches its own tracked job, so only that
     * inner job reaches the idling resource.
     */
    fun onTransactionReportingCheckedChanged(isChecked: Boolean) {
        viewModelScope.launch {
            submitMonthlyTransactionReporting(isChecked)
        }
    }
}

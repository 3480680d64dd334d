/*
 * Drives the export request form by combining three mutable flows (the selected types and both
 * dates) into one state flow that also reads the remaining quota from shared preferences.
 * Submitting checks tracking and quota, logs an analytics event, spends one request and emits a
 * one-shot action for the screen.
 */
package com.tormetor.android.stocks.features.all.logbook.export.request

import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.features.all.logbook.export.TransactionType
import app.analytics.events.TransactionHistoryRequestedEvent
import app.money.format.LocalizedFormatter
import app.money.format.MoneyFormatter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import app.preferences.PreferencesStore
import java.util.Locale

class RequestLogbookExportViewModel(
    private val numberFormatter: LocalizedFormatter,
    private val analyticsManager: AnalyticsManager,
    private val preferences: PreferencesStore
) : ViewModel() {
    internal val transactionTypes: List<TransactionType> = TransactionType.values().toList()
    /**
     * The US locale makes the analytics date text independent of the device locale.
     */
    private val dateFormatter = DateTimeFormat.forPattern("YYYY-MM-dd").withLocale(Locale.US)

    val selectedTypes = MutableStateFlow<List<TransactionType>>(emptyList())

    /**
     * By default the range runs from one month before today to today.
     */
    val startDate = MutableStateFlow(LocalDate.now().minusMonths(1))
    val endDate = MutableStateFlow(LocalDate.now())

    /**
     * State is recomputed whenever the types or either date change, and the quota is reread from
     * preferences only then. The initial value has submittable false because no types are selected
     * at first.
     */
    val state = combine(selectedTypes, startDate, endDate) { types, start, end ->
        RequestLogbookExportState(
            selectedTypes = types,
            startDate = start.dateInput(),
            endDate = end.dateInput(),
            enabled = remainingRequests() > 0,
            submittable = types.isNotEmpty() && remainingRequests() > 0,
            requests = RequestQuota(remainingRequests())
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), RequestLogbookExportState(
        selectedTypes = selectedTypes.value,
        startDate = startDate.value.dateInput(),
        endDate = endDate.value.dateInput(),
        enabled = remainingRequests() > 0,
        submittable = false,
        requests = RequestQuota(remainingRequests())
    ))

    /**
     * This flow has no replay or buffer, so an action emitted while nothing collects is dropped.
     */
    private val submitEvents: MutableSharedFlow<RequestLogbookExportAction> = MutableSharedFlow()
    val submitEventsFlow = submitEvents.asSharedFlow()

    // Number of export requests still available to the user; starts at 3.
    fun remainingRequests(): Int = preferences.sharedPreferences.getInt("LIMIT_COUNTER", 3)

    fun submit() {
        // When tracking is off, the primary action is emitted without checking or spending quota.
        if (!analyticsManager.isTrackingEnabled) {
            viewModelScope.launch {
                submitEvents.emit(RequestLogbookExportActionImpl.primary)
            }
        } else if (state.value.submittable && remainingRequests() > 0) {
            analyticsManager.setScreenListener(
                TransactionHistoryRequestedEvent(
                    transactionCategory = selectedTypes.value.joinToString(","),
                    startDate = dateFormatter.print(startDate.value),
                    endDate = dateFormatter.print(endDate.value)
                )
            )
            // Spends one request, so a counter of 1 becomes 0, and enabled and submittable turn
            // false at the next recomputation.
            preferences.sharedPreferences.edit {
                putInt("LIMIT_COUNTER", preferences.sharedPreferences.getInt("LIMIT_COUNTER", 3) - 1)
            }
            viewModelScope.launch {
                submitEvents.emit(RequestLogbookExportActionImpl.secondary)
            }
        }
    }

    /**
     * The cast requires numberFormatter to be a MoneyFormatter, or it throws. The millis value
     * joins the date with the current time of day.
     */
    fun LocalDate.dateInput() = DateInput(
        representation = (numberFormatter as MoneyFormatter).compactDate().print(this),
        millis = toDateTimeAtCurrentTime().millis
    )
}

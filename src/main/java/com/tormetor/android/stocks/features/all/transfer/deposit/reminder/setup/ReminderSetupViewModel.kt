/*
 * Loads the user's recurring deposit reminder configuration, exposes it as a DepositState
 * (Loading, Loaded or LoadError), and sends create, update and delete requests through
 * DepositReminderUseCase. loadData is the hub: it runs at construction, on every formatStateView
 * emission, and on reminder events, and when given an action it checks the freshly fetched
 * configuration and emits a completion or error event. One-shot results travel as OnceValue
 * through events, completion and actionEvent. emitReminderAction must run before an EDIT result is
 * handled, because it stores the lastDeposit snapshot that the EDIT check compares against.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup

import app.analytics.events.AcceptTermsCardDownloadEvent
import app.analytics.events.DepositYapilyConsentEvent
import app.analytics.events.DepositYapilyIbanEvent
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import java.math.BigDecimal
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.deposit.DepositReminderConfiguration
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.utils.format.currency.format
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.DepositReminderUseCase
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.model.RecurringDepositAction
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.success.ReminderCompletedDetails
import app.money.format.MoneyFormatter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.ui.inputfilter.OnceValue
import app.deposit.events.AddCompletionEvent
import app.deposit.events.DepositEvent
import app.deposit.events.DepositState
import app.deposit.events.LoadDepositError
import setupstate.LoadError
import app.deposit.events.Loaded
import setupstate.Loading
import app.deposit.events.SetupDismissedEvent
import app.deposit.events.SubmitDeleteDepositError
import app.deposit.events.SubmitDepositError

class ReminderSetupViewModel(
    private val jobIdlingResource: JobIdlingResource,
    val reminderRepository: DepositReminderUseCase,
    val formatter: MoneyFormatter,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Carries one-time failures: LoadDepositError, SubmitDepositError and
     * SubmitDeleteDepositError, the last two sometimes with a null error when a reload shows the
     * action did not take effect.
     */
    private val mutableEvents = MutableLiveData<OnceValue<DepositEvent>>()
    val events: LiveData<OnceValue<DepositEvent>> = mutableEvents
    /**
     * Configuration captured by emitReminderAction; the EDIT branch of handleLoadedAction compares
     * the reloaded configuration with it and then clears it.
     */
    private var lastDeposit: DepositReminderConfiguration? = null

    /**
     * Carries success outcomes only: AddCompletionEvent after create or edit, SetupDismissedEvent
     * after delete.
     */
    private val mutableCompletion = MutableLiveData<OnceValue<DepositEvent>>()
    val completion: LiveData<OnceValue<DepositEvent>> = mutableCompletion

    val mutableActionEvent = MutableLiveData<OnceValue<RecurringDepositAction>>()
    val actionEvent: LiveData<OnceValue<RecurringDepositAction>> = mutableActionEvent

    val mutableState = MutableLiveData<DepositState>()
    val state: LiveData<DepositState> = mutableState

    /**
     * Offers 31 days; no month-length check is made here.
     */
    val daysOfMonth = (1..31).toList()

    init {
        loadData()
        // Reloads on each formatter state emission so the formatted amount and isCurrencyAtStart
        // follow formatting changes.
        viewModelScope.launch {
            formatter.formatStateView.collect {
                loadData()
            }
        }
    }

    fun disableRecurringDeposit() {
        // Keeps this Loaded snapshot; the finally block restores it with isLoading false,
        // replacing any state set in between.
        val state = mutableState.value as? Loaded ?: return
        mutableState.value = state.copy(isLoading = true)

        val job = viewModelScope.launch {
            try {
                reminderRepository.deleteDepositReminder()
            } catch (error: HttpError) {
                mutableEvents.value = OnceValue(SubmitDeleteDepositError(error))
            } finally {
                // Runs after success and after HttpError alike, so the loading flag is cleared
                // either way.
                mutableState.value = state.copy(isLoading = false)
            }
        }
        jobIdlingResource.track(job)
    }

    fun loadData(action: RecurringDepositAction? = null) {
        // Set before the coroutine starts, so every reload, including action-driven ones, briefly
        // shows Loading.
        mutableState.value = Loading
        val job = viewModelScope.launch {
            try {
                val loadedState = run {
                    val response = reminderRepository.fetchDepositReminder()
                    val enabled = response.depositReminderConfiguration.enabled
                    // Enabled reminders show the saved amount; disabled ones show prefilledAmount,
                    // or a zero EUR BigMoney when that is null.
                    val amount = if (enabled) response.depositReminderConfiguration.amountToDeposit
                    else response.depositReminderConfiguration.prefilledAmount ?: BigMoney("EUR", 2, BigDecimal.ZERO)
                    // A disabled reminder means the user is creating one, so confirm is enabled
                    // and isCreating is true; an enabled one starts in view mode with the edit
                    // button text.
                    val isEditing = !response.depositReminderConfiguration.enabled
                    val day = response.depositReminderConfiguration.day

                    Loaded(
                        response = response,
                        isConfirmEnabled = isEditing,
                        isCreating = isEditing,
                        day = day,
                        amount = formatter.noCurrencyFormat.formatNoCurrency(amount) { includeCurrency = false },
                        amountSymbol = amount.currency.format(),
                        isCurrencyAtStart = formatter.formatStateView.value.isCurrencyAtStart,
                        buttonText = if (enabled) R.string.recurring_deposit_setup_edit_button
                        else R.string.recurring_deposit_setup_create_button,
                        invalidAmount = null,
                        isLoading = false,
                    )
                }
                mutableState.value = loadedState
                // State is published first so that handleLoadedAction, which copies the current
                // Loaded value, sees the new data.
                if (action != null) {
                    handleLoadedAction(action, loadedState.response.depositReminderConfiguration)
                }
            } catch (error: HttpError) {
                mutableEvents.value = OnceValue(LoadDepositError(error))
                mutableState.value = LoadError
            }
        }
        jobIdlingResource.track(job)
    }

    /**
     * Never sets isLoading itself and does not track its job; on success the state is left
     * unchanged and the outcome comes from a later reload.
     */
    fun createOrUpdateReminder(state: Loaded) {
        viewModelScope.launch {
            try {
                reminderRepository.submitDepositReminderConfig(
                    amount = state.amount,
                    day = state.day,
                    response = state.response
                )
            } catch (error: HttpError) {
                mutableEvents.value = OnceValue(SubmitDepositError(error))
                mutableState.value = state.copy(isLoading = false)
            }
        }
    }

    fun emitReminderAction() {
        // Does nothing unless the screen is Loaded; an enabled configuration means the action is
        // EDIT, otherwise CREATE.
        val response =
            (state.value as? Loaded)?.response?.depositReminderConfiguration ?: return

        lastDeposit = response
        val action = if (response.enabled) RecurringDepositAction.EDIT else RecurringDepositAction.CREATE
        mutableActionEvent.value = OnceValue(action)
    }

    /**
     * Decides whether the reloaded server configuration shows that the requested action took
     * effect, and emits completion plus an analytics screen event, or an error event.
     */
    private fun handleLoadedAction(action: RecurringDepositAction, deposit: DepositReminderConfiguration) {
        val currentState = mutableState
        val completion = mutableCompletion
        val events = mutableEvents
        val formatting = formatter
        val analytics = analyticsManager

        when (action) {
            RecurringDepositAction.CREATE -> {
                if (deposit.enabled) {
                    val details = ReminderCompletedDetails(amount = formatting.format(deposit.amountToDeposit), deposit.day)
                    completion.value = OnceValue(AddCompletionEvent(details))
                    analytics.setScreenListener(DepositYapilyConsentEvent())
                } else {
                    events.value = OnceValue(SubmitDepositError(null))
                    // If the state is no longer Loaded, the safe cast yields null and state is set
                    // to null.
                    currentState.value = (currentState.value as? Loaded)?.copy(isLoading = false)
                }
            }

            RecurringDepositAction.EDIT -> {
                // Success means the configuration changed: a snapshot with day 5 and a reload with
                // day 10 differ, so completion is sent; an equal reload sends an error. A null
                // snapshot differs from any configuration.
                if (lastDeposit != deposit) {
                    val details = ReminderCompletedDetails(amount = formatting.format(deposit.amountToDeposit), deposit.day)
                    completion.value = OnceValue(AddCompletionEvent(details))
                    analytics.setScreenListener(AcceptTermsCardDownloadEvent())
                } else {
                    events.value = OnceValue(SubmitDepositError(null))
                    currentState.value = (currentState.value as? Loaded)?.copy(isLoading = false)
                }
                // Cleared in both branches, so each edit needs a fresh snapshot from
                // emitReminderAction.
                lastDeposit = null
            }

            RecurringDepositAction.DELETE -> {
                // Delete succeeded only when the reloaded reminder is disabled; no loading flag is
                // reset here.
                if (!deposit.enabled) {
                    completion.value = OnceValue(SetupDismissedEvent)
                    analytics.setScreenListener(DepositYapilyIbanEvent())
                } else {
                    events.value = OnceValue(SubmitDeleteDepositError(null))
                }
            }
        }
    }

    @Suppress("MagicNumber")
    suspend fun subscribeToDepositReminderEvent(action: RecurringDepositAction) {
        val timeoutMillis = 10_000L
        var received = false
        val result = withTimeoutOrNull(timeoutMillis) {
            reminderRepository.subscribeAll().collect {
                received = true
                loadData(action)
            }
        }
        // No reminder event arrived in time: reload and handle the action from fresh data
        if (result == null && !received) loadData(action)
    }
}

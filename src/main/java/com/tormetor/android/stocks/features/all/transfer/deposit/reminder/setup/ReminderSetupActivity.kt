/*
 * Drives the screen for creating, editing or deleting a recurring deposit reminder, while
 * ReminderSetupViewModel holds the state and does the requests. onCreate binds the layout to the
 * view model and wires the frequency dropdown, the submit button and the input filters. It then
 * observes three single-use event streams. Error events show retry alerts, completion events open
 * the success screen or close this one, and action events start the create, edit or delete flow.
 * Each action starts a lifecycle-bound subscription before its request and cancels the previous
 * one, so recurringDepositJob always holds the newest.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.events.DepositReminderSetupScreen
import app.binding.ReminderSetupBinding
import android.content.Context
import app.deposit.events.AddCompletionEvent
import app.deposit.events.DepositErrorEvent
import app.deposit.events.Loaded
import app.deposit.events.LoadDepositError
import app.deposit.events.SetupDismissedEvent
import app.deposit.events.SubmitDeleteDepositError
import app.deposit.events.SubmitDepositError
import app.money.format.MoneyFormatter
import app.ui.inputfilter.DecimalDigitsInputFilter
import app.ui.inputfilter.DecimalSeparatorInputFilter
import adapter.DepositFrequencyAdapter
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.alert.AlertUtils
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.model.RecurringDepositAction
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.success.ReminderCompletedActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReminderSetupActivity : BaseActivity(0) {

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes while the
     * activity is recreated around it.
     */
    val viewModel: ReminderSetupViewModel by viewModels()
    /**
     * Newest reminder-event subscription; each create, edit or confirmed delete launches a new one
     * and cancels this one.
     */
    private var recurringDepositJob: Job? = null

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ReminderSetupBinding

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var moneyFormatter: MoneyFormatter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting lifecycleOwner lets LiveData expressions in the layout refresh as the view model
        // changes.
        viewBinding = setDataBindingContentView(R.layout.activity_reminder_setup) {
            viewModel = this@ReminderSetupActivity.viewModel
            lifecycleOwner = this@ReminderSetupActivity
        }
        setSystemBarsStyle(viewBinding.root, true)

        val adapter = DepositFrequencyAdapter(this@ReminderSetupActivity, viewModel.daysOfMonth)
        viewBinding.frequencyInput.setAdapter(adapter)
        // The button does not submit directly: it emits an action that the actionEvent observer
        // below turns into the actual request.
        viewBinding.submitButton.setOnClickListener {
            viewModel.emitReminderAction()
        }

        // Filters run in array order on every edit; the separator comes from the money formatter's
        // decimal symbols.
        viewBinding.daysOfMonthInput.filters = arrayOf<InputFilter>(
            DecimalSeparatorInputFilter(moneyFormatter.decimalSymbols.decimalSeparator),
            DecimalDigitsInputFilter(10)
        )
        viewBinding.daysOfMonthInput.addTextChangedListener(ReminderSetupAmountWatcher(this))
        viewBinding.frequencyInput.onItemClickListener = ReminderSetupItemClickListener(this)

        // take() yields each event once, so a redelivered value after recreation ends the handler
        // early instead of repeating an alert.
        viewModel.events.observe(this) { onceValue ->
            val event = onceValue?.take() ?: return@observe
            // Events that are not DepositErrorEvent fall back to a 400 HttpError carrying the
            // generic failure text.
            val error = (event as? DepositErrorEvent)?.httpError ?: HttpError(
                400,
                "",
                getString(R.string.generic_error_code_failure_reason)
            )
            when (event) {
                is LoadDepositError -> {
                    // The alert is awaited in a coroutine so the observer returns at once; retry
                    // reloads with null and any other result closes the screen.
                    lifecycleScope.launch {
                        val result = showErrorAlert(event.httpError, AlertStyle.Retry)
                        if (result == AlertResult.ACTION) {
                            viewModel.loadData(null)
                        } else {
                            finish()
                        }
                    }
                }
                is SubmitDepositError -> {
                    // Retry re-emits the action, which passes through the actionEvent observer
                    // again and replaces the subscription.
                    lifecycleScope.launch {
                        val result = showErrorAlert(error, AlertStyle.Retry)
                        if (result == AlertResult.ACTION) {
                            viewModel.emitReminderAction()
                        }
                    }
                }
                is SubmitDeleteDepositError -> {
                    // Retry calls disableRecurringDeposit directly, with no second confirmation
                    // and no new subscription.
                    lifecycleScope.launch {
                        val result = showErrorAlert(error, AlertStyle.Retry)
                        if (result == AlertResult.ACTION) {
                            viewModel.disableRecurringDeposit()
                        }
                    }
                }
                else -> Unit
            }
        }

        viewModel.completion.observe(this) { onceValue ->
            val event = onceValue?.take() ?: return@observe
            when (event) {
                is AddCompletionEvent -> {
                    val intent = Intent(this, ReminderCompletedActivity::class.java).apply {
                        putExtra("arg_deposit_reminder", event.reminderCompletedDetails)
                    }
                    startActivity(intent)
                    // Finishing here keeps Back on the success screen from returning to this form.
                    finish()
                }
                SetupDismissedEvent -> {
                    finish()
                }
                else -> Unit
            }
        }

        viewModel.actionEvent.observe(this) { onceValue ->
            val action = onceValue?.take() ?: return@observe
            when (action) {
                RecurringDepositAction.CREATE,
                RecurringDepositAction.EDIT -> {
                    // Replace any previous subscription with a new one bound to the resumed state
                    val job = lifecycleScope.launch {
                        // The subscription runs only while resumed: it is cancelled on pause and
                        // restarted on resume until the job is cancelled.
                        repeatOnLifecycle(Lifecycle.State.RESUMED) {
                            viewModel.subscribeToDepositReminderEvent(action)
                        }
                    }
                    // The new job is launched before the old one is cancelled, so a subscription
                    // is active when the request is sent.
                    recurringDepositJob?.cancel(null)
                    recurringDepositJob = job
                    (viewModel.state.value as? Loaded)?.let { viewModel.createOrUpdateReminder(it) }
                }

                RecurringDepositAction.DELETE -> {
                    lifecycleScope.launch {
                        // Deletion needs explicit confirmation; only AlertResult.ACTION proceeds,
                        // and any other result leaves the reminder untouched.
                        val result = AlertUtils.showAlertAsync(
                            this@ReminderSetupActivity,
                            getString(R.string.recurring_deposit_setup_delete_alert_title),
                            getString(R.string.recurring_deposit_setup_delete_alert_text),
                            AlertStyle.Confirmation(R.string.recurring_deposit_setup_delete_alert_confirm)
                        ).await()

                        if (result == AlertResult.ACTION) {
                            val job = lifecycleScope.launch {
                                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                                    viewModel.subscribeToDepositReminderEvent(action)
                                }
                            }
                            recurringDepositJob?.cancel(null)
                            recurringDepositJob = job
                            viewModel.disableRecurringDeposit()
                        }
                    }
                }
            }
        }
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the screen's analytics listener is reapplied after returning
        // from other screens.
        analyticsManager.setEventListener(DepositReminderSetupScreen())
    }

    companion object {
        /**
         * Carries no extras; the view model loads its own data.
         */
        fun createIntent(context: Context): Intent = Intent(context, ReminderSetupActivity::class.java)
    }
}

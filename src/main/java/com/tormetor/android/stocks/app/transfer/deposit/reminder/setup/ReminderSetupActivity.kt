/*
 * Runs the screen for creating, editing or disabling a deposit reminder. It binds the layout to
 * ReminderSetupViewModel, passes typed amounts and day choices to the view model, and reacts to
 * three one-shot event streams. Error events show a retry alert, and its answer reruns loading,
 * confirming or disabling. Completion events open the completed screen or just close this one.
 * Submit events start a lifecycle-bound subscription to reminder results before the view model
 * saves or disables. At most one such subscription runs at a time, because reassigning
 * subscribeJob cancels the earlier job.
 */
package com.tormetor.android.stocks.app.transfer.deposit.reminder.setup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.ReminderSetupViewModel
import ui.setDataBindingContentView
import ui.setSystemBarsStyle
import reminderevents.CompletionEvent
import reminderevents.ErrorEvent
import reminderevents.SubmitAction
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.transfer.deposit.reminder.success.ReminderCompletedActivity
import viewextensions.requestFocusWithKeyboard
import app.money.format.MoneyFormatter as NumberFormats
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.binding.ReminderSetupBinding
import dialogs.AlertDialogs
import widgets.AmountTextWatcher
import widgets.DropdownAdapter
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import inputfilters.decimalInputFilters

class ReminderSetupActivity : StocksActivity() {

    /**
     * viewModels reads viewModelFactory lazily on first access, so injection must have set the
     * factory before onCreate touches viewModel.
     */
    private val viewModel: ReminderSetupViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewBinding: ReminderSetupBinding

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var numberFormats: NumberFormats

    // Cancels the previous subscription before replacing it
    var subscribeJob: Job? = null
        set(value) {
            // Assigning null cancels the running job without starting another.
            field?.cancel()
            field = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding gets both the view model and this activity as lifecycle owner, so layout
        // expressions can observe the view model's LiveData.
        viewBinding = setDataBindingContentView(R.layout.activity_reminder_setup) {
            viewModel = this@ReminderSetupActivity.viewModel
            lifecycleOwner = this@ReminderSetupActivity
        }
        setSystemBarsStyle(viewBinding.root)

        setupView()

        // Each event is unwrapped through getContentIfNotHandled, and a null result skips
        // handling. If the event has no httpError, a 400 HttpError with an empty second field and
        // a generic failure text is built for the alert.
        viewModel.errorEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { errorEvent ->
                val error = errorEvent.httpError ?: HttpError(
                    400,
                    "",
                    getString(R.string.generic_error_code_failure_reason),
                )
                when (errorEvent) {
                    is ErrorEvent.Http -> launch {
                        // This branch passes errorEvent.httpError itself, not the fallback. The
                        // action button reloads data, and any other answer closes the screen.
                        val action = showErrorAlert(error = errorEvent.httpError, alertStyle = AlertStyle.Retry)
                        if (action == AlertAction.ACTION) viewModel.loadData() else finish()
                    }
                    is ErrorEvent.Retry -> launch {
                        val action = showErrorAlert(error = error, alertStyle = AlertStyle.Retry)
                        // Only the action button retries confirmation; any other answer leaves the
                        // screen open.
                        if (action == AlertAction.ACTION) viewModel.onConfirmClick()
                    }
                    is ErrorEvent.Disable -> launch {
                        val action = showErrorAlert(error = error, alertStyle = AlertStyle.Retry)
                        if (action == AlertAction.ACTION) viewModel.disableRecurringDeposit()
                    }
                }
            }
        }

        viewModel.completionEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { completionEvent ->
                when (completionEvent) {
                    is CompletionEvent.Completed -> {
                        // After starting the completed screen with its details, finish removes
                        // this screen from the back stack.
                        val intent = ReminderCompletedActivity.newIntent(
                            this,
                            completionEvent.reminderCompletedDetails
                        )
                        startActivity(intent)
                        finish()
                    }
                    CompletionEvent.Closed -> {
                        finish()
                    }
                }
            }
        }

        viewModel.submitEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { submitAction ->
                when (submitAction) {
                    SubmitAction.CREATE, SubmitAction.EDIT -> {
                        // The subscription starts before createOrUpdateReminder so the request's
                        // result events are collected. repeatOnLifecycle runs the collection while
                        // the activity is at least RESUMED, stops it below that state and restarts
                        // it on the next resume.
                        subscribeJob = lifecycleScope.launch {
                            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                                viewModel.subscribeToDepositReminderEvent(submitAction)
                            }
                        }
                        viewModel.createOrUpdateReminder()
                    }
                    SubmitAction.DELETE -> launch {
                        // Delete first waits for a confirmation alert. Only the confirm action
                        // subscribes and disables, and any other answer does nothing.
                        val action = AlertDialogs.showAlertAsync(
                            this@ReminderSetupActivity,
                            getString(R.string.recurring_deposit_setup_delete_alert_title),
                            getString(R.string.recurring_deposit_setup_delete_alert_text),
                            AlertStyle.Confirmation(R.string.recurring_deposit_setup_delete_alert_confirm),
                        ).await()
                        if (action == AlertAction.ACTION) {
                            subscribeJob = lifecycleScope.launch {
                                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                                    viewModel.subscribeToDepositReminderEvent(submitAction)
                                }
                            }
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
        // The screen event is sent on every resume, so coming back from another activity reports
        // the screen again.
        analyticsManager.sendScreen(AnalyticsEvents.ReminderSetupScreen())
    }

    private fun setupView() {
        viewBinding.dayDropdown.setAdapter(
            DropdownAdapter(
                this,
                R.layout.dropdown_menu_popup_item,
                viewModel.days
            )
        )

        // This listener only focuses the amount input and shows the keyboard; it calls nothing on
        // the view model.
        viewBinding.confirmButton.setOnClickListener {
            viewBinding.amountTextInputLayout.requestFocusWithKeyboard(true)
        }

        val decimalSeparator = numberFormats.getDecimalSeparator()
        // The filters come from the formatter's decimal separator together with 2. Assigning them
        // replaces any filters the layout set.
        viewBinding.amountEditText.filters = decimalInputFilters(decimalSeparator, 2)

        viewBinding.amountEditText.addTextChangedListener(object : AmountTextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // The whole current text is sent on every change; a null text becomes a null
                // amount.
                viewModel.setAmount(text?.toString())
            }
        })

        // The position indexes viewModel.days, the same list the dropdown adapter shows.
        viewBinding.dayDropdown.setOnItemClickListener { adapterView, view, position, id ->
            viewModel.setDay(position)
        }
    }

    companion object {

        /**
         * The intent carries no extras, so the screen's state comes only from the view model.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, ReminderSetupActivity::class.java)
        }
    }
}

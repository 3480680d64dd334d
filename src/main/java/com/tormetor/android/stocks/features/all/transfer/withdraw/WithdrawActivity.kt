/*
 * Runs the withdrawal screen. It binds the layout to WithdrawViewModel, feeds presses on an in-app
 * keypad to it, and turns its one-shot events into alerts, dialogs and navigation. Error events
 * offer a retry that reloads accounts or closes the screen. An event for having no accounts opens
 * the bank-connection flow instead. Confirmation events choose between an interest dialog, a plain
 * confirmation alert, the account picker, an info screen, or a loading fragment that performs the
 * withdrawal, whose outcome returns through the fragment result listeners registered at the end of
 * onCreate.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.analytics.events.WithdrawScreen
import app.binding.WithdrawBindingBase
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.alert.AlertUtils
import com.tormetor.android.stocks.features.all.transfer.connect.ConnectBankAccountActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.features.all.transfer.withdraw.loading.WithdrawLoadingFragment
import com.tormetor.android.stocks.features.all.transfer.withdraw.select.BankAccountSelectionActivity
import com.tormetor.android.stocks.ui.numberpad.KeypadState
import kotlinx.coroutines.launch
import java.util.ArrayList
import android.content.Intent
import javax.inject.Inject

class WithdrawActivity : BaseActivity(2) {
    private lateinit var viewBinding: WithdrawBindingBase
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    private val viewModel by viewModels<WithdrawViewModel>()

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity reaches STARTED; the account picked there goes to the view model.
     */
    private val bankAccountLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // When handleResult yields null, the view model is not called and the current selection
        // stays as it was.
        BankAccountSelectionActivity.handleResult(it)?.let(viewModel::onBankAccountSelected)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Giving the binding both the view model and a lifecycle owner lets LiveData expressions
        // in the layout refresh while this activity is active.
        viewBinding = setDataBindingContentView(R.layout.activity_withdraw) {
            viewModel = this@WithdrawActivity.viewModel
            lifecycleOwner = this@WithdrawActivity
        }
        setSystemBarsStyle(viewBinding.root, true)
        // The number pad forwards delete and digit presses to the view model
        viewBinding.keypad.viewBinder = KeypadState(viewModel::onDeleteClick, null, viewModel::onDigitInput)
        // The separator text is supplied by the view model; the safe call skips the update if the
        // keypad has no binder.
        viewModel.keypadSeparator.observe(this) {
            viewBinding.keypad.viewBinder?.keypadSeparatorText = it
        }
        // Touches on the amount field are consumed: input comes from the in-app keypad, and the
        // cursor stays at the end of the amount.
        viewBinding.amountInput.setOnTouchListener { _, _ -> true }
        // After every change the cursor is moved to the end of the text, and a null Editable
        // counts as length 0.
        viewBinding.amountInput.doAfterTextChanged { viewBinding.amountInput.setSelection(it?.length ?: 0) }
        // Only a non-null take() result is acted on, so the event wrapper decides whether an event
        // delivered again to a new observer fires twice.
        viewModel.errorEvents.observe(this) { event ->
            event?.take()?.let {
                // The alert result is awaited inside lifecycleScope, so the wait is cancelled if
                // the activity is destroyed first.
                lifecycleScope.launch {
                    when (showErrorAlert(it, AlertStyle.Retry)) {
                        // Cancel closes the screen, the action button reloads accounts, and any
                        // other result is ignored.
                        AlertResult.CANCEL -> finish()
                        AlertResult.ACTION -> viewModel.loadAccounts()
                        else -> {}
                    }
                }
            }
        }
        viewModel.noAccountsEvents.observe(this) { event ->
            event?.take()?.let {
                // Finishing right after starting the connect flow means Back does not return to a
                // withdraw screen that has no accounts.
                startActivity(ConnectBankAccountActivity.navArgs(this))
                finish()
            }
        }
        viewModel.confirmationEvents.observe(this) { event ->
            event?.take()?.let {
                when (it) {
                    is WithdrawConfirmation -> when (val args = it.args) {
                        is WithdrawConfirmationArgsInterest -> {
                            val fragment = WithdrawInterestConfirmationDialogFragment()
                            // bundleOf accepts only Bundle-compatible types, so the interest args
                            // must be parcelable or serializable, or it throws at this point.
                            fragment.arguments = bundleOf("WithdrawConfirmationArgs" to args)
                            if (!fragment.isAdded) {
                                fragment.show(
                                    supportFragmentManager,
                                    WithdrawInterestConfirmationDialogFragment::class.simpleName
                                )
                            }
                        }
                        is NoInterest -> AlertUtils.showAlert(
                            this,
                            null,
                            getString(R.string.withdraw_landing_confirmation_message, args.amount),
                            AlertStyle.Confirmation(R.string.withdraw_landing_confirmation_withdraw)
                        ) { alertResult ->
                            if (alertResult == AlertResult.ACTION) {
                                viewModel.showSummary()
                            }
                        }
                    }
                    is BankAccountClick -> {
                        val intent = Intent(this, BankAccountSelectionActivity::class.java)
                        // The list is copied into an ArrayList so that it can travel as a
                        // serializable intent extra.
                        intent.putExtra("EXTRA_BANK_ACCOUNT_LIST", ArrayList(it.bankAccounts))
                        bankAccountLauncher.launch(intent)
                    }
                    WithdrawIdleState.INSTANCE -> {
                        startActivity(WithdrawInfoActivity.intent(this))
                    }
                    is PerformWithdraw -> {
                        // Building the fragment through the activity's FragmentFactory uses the
                        // same path the fragment manager takes when it recreates it.
                        val fragment = fragmentFactory.instantiate(
                            classLoader,
                            WithdrawLoadingFragment::class.java.name
                        ) as WithdrawLoadingFragment
                        fragment.arguments = bundleOf(
                            "ARG_BANK_ACCOUNT_ID" to it.args.bankId,
                            "ARG_AMOUNT" to it.args.amount
                        )
                        fragment.show(supportFragmentManager, "WITHDRAW_LOADING_FRAGMENT_TAG")
                    }
                }
            }
        }
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The two listeners use different request keys and result keys. Because they are tied to
        // this lifecycle, results are delivered only once the activity is at least STARTED.
        supportFragmentManager.setFragmentResultListener(
            "WITHDRAW_LOADING",
            this,
            FinishActivityListener("ARG_SUCCESS", this, 0)
        )
        supportFragmentManager.setFragmentResultListener(
            "WITHDRAW_RESULT_REQUEST",
            this,
            FinishActivityListener("DIALOG_BUNDLE_KEY", this, 1)
        )
    }

    override fun onResume() {
        super.onResume()
        // The screen event listener is set again on every resume, so coming back from the picker
        // or info screen reports it as well.
        analyticsManager.setEventListener(WithdrawScreen())
    }

    companion object {
        /**
         * Callers start this screen through this intent and pass no extras.
         */
        fun createIntent(context: Context): Intent = Intent(context, WithdrawActivity::class.java)
    }
}

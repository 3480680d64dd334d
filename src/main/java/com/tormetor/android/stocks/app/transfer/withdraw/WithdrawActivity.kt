/*
 * Runs a withdrawal screen. Digits typed on an on-screen keypad go to the view model, and the
 * activity reacts to one-shot events from the view model by showing alerts, opening a bank account
 * picker or opening an info screen. A picked account comes back as an activity result and is
 * passed to the view model. Confirming a withdrawal shows a loading dialog, and the activity
 * finishes when a fragment result under either of two request keys reports success. The binding
 * must be set in onCreate before the keypad binder and the observers use it.
 */
package com.tormetor.android.stocks.app.transfer.withdraw

import alerts.AlertDialogs
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.tormetor.android.domain.UserPresentableException
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.transfer.withdraw.select.BankAccountSelectionActivity
import com.tormetor.android.stocks.domain.model.account.BankAccount
import databinding.WithdrawBinding
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import app.money.format.MoneyFormatter as NumberFormats
import javax.inject.Inject
import keypad.KeypadViewBinder
import kotlinx.coroutines.launch
import loading.WithdrawLoadingDialog
import viewmodel.AssistedViewModelFactory
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawViewModel
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawViewModelFactory

class WithdrawActivity : StocksActivity() {

  @Inject
  lateinit var numberFormats: NumberFormats

  @Inject
  lateinit var analyticsManager: AnalyticsManager

  @Suppress("MemberVisibilityCanBePrivate")
  @Inject
  lateinit var viewModelFactory: WithdrawViewModelFactory
  /**
   * The factory lambda runs only when viewModel is first read, so the injected viewModelFactory
   * must be set by then.
   */
  private val viewModelDelegate = viewModels<WithdrawViewModel> {
    AssistedViewModelFactory(viewModelFactory, this)
  }
  private val viewModel: WithdrawViewModel by viewModelDelegate
  private lateinit var viewBinding: WithdrawBinding

  /**
   * Registered as a field initializer because AndroidX requires result callers to be registered
   * before the activity is started. A result other than RESULT_OK, such as a cancel, leaves the
   * current selection unchanged.
   */
  private val bankAccountLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == Activity.RESULT_OK) {
      // A missing extra makes requireNotNull throw an IllegalArgumentException, and null result
      // data makes the cast to BankAccount throw.
      val bankAccount = result.data?.let { data ->
        requireNotNull(data.getParcelableExtra<BankAccount>("EXTRA_SELECTED_BANK_ACCOUNT")) {
          "Expected EXTRA_SELECTED_BANK_ACCOUNT to have non-null ${BankAccount::class}"
        }
      } as BankAccount
      viewModel.setSelectedBankAccount(bankAccount)
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun setupAmountEditText() {
    with(viewBinding.amountEditText) {
      // Returning true consumes every touch, so tapping the field can neither move the cursor nor
      // open the system keyboard, and input comes only through the keypad.
      setOnTouchListener { _, _ -> true }

      val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
          // no op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          // After each change the cursor is moved to the end, so the next keypad digit is
          // appended; null text counts as length 0.
          this@with.setSelection(this@with.text?.length ?: 0)
          this@with.requestFocus()
        }

        override fun afterTextChanged(s: Editable?) {
          // no op
        }
      }

      addTextChangedListener(watcher)
    }
  }

  private fun showWithdrawConfirmation(withdrawConfirmation: WithdrawViewModel.WithdrawConfirmation) {
    AlertDialogs.showAlert(
      context = this,
      message = getString(R.string.withdraw_landing_confirmation_message, numberFormats.format(withdrawConfirmation.amount)),
      alertStyle = AlertStyle.Confirmation(R.string.withdraw_landing_confirmation_withdraw),
    ) { alertAction ->
      if (alertAction == AlertAction.ACTION) {
        // The dialog is built through the activity's fragmentFactory rather than its constructor.
        val withdrawLoadingDialog = fragmentFactory.instantiate(
          classLoader,
          WithdrawLoadingDialog::class.java.name
        ) as WithdrawLoadingDialog
        withdrawLoadingDialog.arguments = WithdrawLoadingDialog.getArgumentBundle(
          withdrawConfirmation.bankId,
          withdrawConfirmation.amount,
          withdrawConfirmation.expectedWithdrawDate
        )
        // Only a Boolean true under the key finishes the screen; a false or missing value keeps it
        // open.
        supportFragmentManager.setFragmentResultListener("WITHDRAW_RESULT_REQUEST", this@WithdrawActivity) { _, bundle ->
          if (bundle.get("DIALOG_BUNDLE_KEY") == true) {
            finish()
          }
        }
        withdrawLoadingDialog.show(supportFragmentManager, "WITHDRAW_LOADING_FRAGMENT_TAG")
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The binding gets the view model and this activity so layout expressions can reach both.
    viewBinding = setDataBindingContentView(R.layout.activity_withdraw) {
      vm = viewModel
      activity = this@WithdrawActivity
    }
    val rootView = viewBinding.root
    setSystemBarsStyle(rootView)

    viewBinding.keypad.viewBinder = KeypadViewBinder(
      viewModel::onDigitInput,
      viewModel::onDeleteClick
    )

    // The keypad's separator label follows whatever separator text the view model publishes.
    viewModel.keypadSeparator.observe(this) {
      viewBinding.keypad.viewBinder?.keypadSeparatorText = it
    }

    setupAmountEditText()

    viewModel.loadError.observe(this) {
      // getContentIfNotHandled makes each error alert appear once, even when the LiveData value is
      // delivered again to a recreated activity.
      it?.getContentIfNotHandled()?.let { httpError ->
        launch {
          // Retry reloads the accounts and cancel closes the screen; any other action leaves the
          // screen as it is.
          when (showErrorAlert(httpError, AlertStyle.Retry)) {
            AlertAction.ACTION -> viewModel.loadAccounts()
            AlertAction.CANCEL -> finish()
            else -> {
            }
          }
        }
      }
    }

    viewModel.bankAccountError.observe(this) {
      it?.getContentIfNotHandled()?.let {
        launch {
          // The event's content is not used; the alert always shows the empty-accounts message.
          val cause = UserPresentableException(getString(R.string.withdraw_landing_empty_accounts))
          val alertStyle = AlertStyle.Simple(R.string.common_ok)
          val alertAction = showErrorAlert(cause, alertStyle, "")

          // Only CANCEL finishes the screen; pressing OK just dismisses the alert.
          when (alertAction) {
            AlertAction.CANCEL -> finish()
            else -> {
              /* no op*/
            }
          }
        }
      }
    }

    viewModel.withdrawClickEvent.observe(this) { event ->
      event?.getContentIfNotHandled()?.let { withdrawConfirmation ->
        showWithdrawConfirmation(withdrawConfirmation)
      }
    }

    // The available accounts from the event are passed to the picker, and its answer arrives in
    // bankAccountLauncher.
    viewModel.bankAccountClickEvent.observe(this) { event ->
      event?.getContentIfNotHandled()?.let { bankAccounts ->
        bankAccountLauncher.launch(
          BankAccountSelectionActivity.newIntent(this@WithdrawActivity, bankAccounts.bankAccounts)
        )
      }
    }

    viewModel.infoClickEvent.observe(this) { event ->
      event?.getContentIfNotHandled()?.let {
        startActivity(WithdrawInfoActivity.newIntent(this))
      }
    }

    setSupportActionBar(viewBinding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    // getBoolean returns false when ARG_SUCCESS is absent, so only an explicit success closes the
    // screen.
    supportFragmentManager.setFragmentResultListener("WITHDRAW_LOADING", this) { _, result ->
      if (result.getBoolean("ARG_SUCCESS")) {
        finish()
      }
    }

    // A loading dialog restored after recreation posts under this key, so the listener is set up
    // here as well.
    supportFragmentManager.setFragmentResultListener("WITHDRAW_RESULT_REQUEST", this) { _, bundle ->
      if (bundle.get("DIALOG_BUNDLE_KEY") == true) {
        finish()
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Sent on every resume, including returns from the picker and the info screen.
    analyticsManager.sendScreen(AnalyticsEvents.WithdrawLanding())
  }

  companion object {
    fun newIntent(context: Context): Intent {
      return Intent(context, WithdrawActivity::class.java)
    }
  }
}

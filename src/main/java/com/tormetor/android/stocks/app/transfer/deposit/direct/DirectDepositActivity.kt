/*
 * Collects a euro deposit amount through a custom keypad and suggested-amount chips, checks it
 * against the configuration's minimum and maximum, then opens either a Tikkie payment URL or the
 * Yapily consent screen. Each keypad or chip event edits the raw text amountInput and re-derives
 * amountBigMoney from it; updateAmount then redraws the field, and validateAmount toggles the Next
 * button and the error text. amountBigMoney is the only field here marked for state saving, so
 * after recreation onCreate rebuilds amountInput from it and onRestoreInstanceState refreshes the
 * views. The formatter must be set before onCreate runs, and the intent must carry the extras
 * written by newIntent.
 */
package com.tormetor.android.stocks.app.transfer.deposit.direct

import app.analytics.events.AnalyticsEvent
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import analytics.AnalyticsScreen
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import binding.ActivityDirectTransferBinding
import com.evernote.android.state.State
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.transfer.deposit.DepositDataController
import com.tormetor.android.stocks.app.transfer.deposit.direct.yapily.consent.YapilyConsentActivity
import com.tormetor.android.stocks.domain.model.deposit.DepositMethodConfiguration
import com.tormetor.android.stocks.domain.model.deposit.TikkieConfiguration
import com.tormetor.android.stocks.domain.model.deposit.TikkieDepositResponse
import com.tormetor.android.stocks.domain.model.deposit.YapilyBank
import com.tormetor.android.stocks.domain.model.deposit.YapilyConfiguration
import com.tormetor.android.stocks.domain.model.money.BigMoney
import deposit.AmountValidator
import deposit.AmountsAdapter
import deposit.DirectDepositViewBinder
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import app.money.format.MoneyFormatter
import java.math.BigDecimal
import keypad.KeypadViewBinder

class DirectDepositActivity : StocksActivity() {

    lateinit var viewBinder: DirectDepositViewBinder

    lateinit var keypadViewBinder: KeypadViewBinder

    lateinit var viewBinding: ActivityDirectTransferBinding

    lateinit var dataController: DepositDataController

    lateinit var formatter: MoneyFormatter

    lateinit var analyticsManager: AnalyticsManager

    /**
     * Saved and restored through the state annotation; amountInput is not, which is why onCreate
     * rebuilds it from this value.
     */
    @State
    var amountBigMoney = BigMoney(CURRENCY, 2, BigDecimal.ZERO)

    var amountInput = ""

    /**
     * Resolved on first use, which is the toolbar title in onCreate. A missing extra throws
     * IllegalArgumentException, and a Parcelable of another type fails the cast.
     */
    private val configuration: DepositMethodConfiguration by lazy {
        val parcelableExtra = this.intent.getParcelableExtra<Parcelable>(ARG_CONFIGURATION)
            ?: throw IllegalArgumentException(
                "Expected $ARG_CONFIGURATION to have non-null ${DepositMethodConfiguration::class.java.name}"
            )
        parcelableExtra as DepositMethodConfiguration
    }

    private val currencySymbol by lazy { formatter.getCurrencySymbol(CURRENCY) }
    /**
     * Null when newIntent was called without an initial amount.
     */
    private val initialAmount: BigMoney? by lazy {
        this.intent.getParcelableExtra(ARG_INITIAL_AMOUNT)
    }

    private val amountValidator = AmountValidator()

    /**
     * Parses the raw keypad text back into a two-decimal EUR amount; every edit calls this, so
     * amountBigMoney stays in step with amountInput.
     */
    private fun getValidatedAmountInput(): BigMoney =
        formatter.convertStringPrice(amountInput, CURRENCY, 2)

    /**
     * validateAmount relies on this shape: a field showing only the symbol means amountInput is
     * empty.
     */
    private fun getAmountToDisplay() = currencySymbol + amountInput

    /**
     * A chip replaces the whole input. Grouping is off so the raw text holds no thousands
     * separator, e.g. 1000 becomes plain digits that the keypad logic and the parser can handle.
     */
    fun onAmountClicked(money: BigMoney) {
        amountInput = formatter
            .formatNoCurrency(money) { setWithGrouping(false) }
        amountBigMoney = getValidatedAmountInput()
        updateViewBinder()
    }

    fun onDeleteClick() {
        // dropLast on an empty string returns an empty string, so deleting from an empty field
        // does nothing harmful.
        amountInput = amountInput.dropLast(1)
        amountBigMoney = getValidatedAmountInput()
        updateAmount()
        validateAmount()
    }

    fun onDigitInput(number: String) {
        // Blocks a leading double zero.
        if (amountInput == "0" && number == "0") return
        val separator = formatter.decimalSeparator.toString()
        if (amountInput.contains(separator)) {
            // Allows at most one separator and two decimals: with "12,5" one more digit is
            // accepted, giving "12,50", after which further digits return early.
            if (number == separator || amountInput.substringAfter(separator).length > 1) return
        }
        amountInput += number
        amountBigMoney = getValidatedAmountInput()
        updateAmount()
        validateAmount()
    }

    fun onNextClick() {
        // Shown before the coroutine starts; the finally block clears it on success, on HttpError
        // and on any other exception.
        viewBinder.setButtonLoading(true)
        manageCoroutine {
            try {
                // The when has no else branch, so any other configuration type sends no request,
                // and only the loading state is reset.
                when (configuration) {
                    is TikkieConfiguration -> {
                        // Analytics and the browser intent run only after this request succeeds;
                        // an HttpError skips both and goes to the alert.
                        val response: TikkieDepositResponse = dataController.depositToTikkie(amountBigMoney)
                        analyticsManager.sendEvent(AnalyticsEvent.TikkiePaymentOpened())
                        startActivity(
                            Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(response.paymentUrl)
                            }
                        )
                    }
                    is YapilyConfiguration -> {
                        // If the bank extra is absent, no screen opens and the user only sees the
                        // button stop loading. The IBAN extra may be null.
                        val bank = intent.getParcelableExtra<Parcelable>(ARG_YAPILY_BANK) as? YapilyBank
                        if (bank != null) {
                            startActivity(
                                YapilyConsentActivity.newIntent(
                                    this@DirectDepositActivity,
                                    amountBigMoney,
                                    configuration,
                                    intent.getStringExtra(ARG_IBAN),
                                    bank
                                )
                            )
                        }
                    }
                }
            } catch (e: HttpError) {
                showErrorAlert(e)
            } finally {
                viewBinder.setButtonLoading(false)
            }
        }
    }

    /**
     * The touch listener consumes events without calling performClick, which the lint check would
     * otherwise flag.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setUpAmountEditText() {
        viewBinding.amountEditText.run {
            // Focus keeps the cursor visible while all editing goes through the keypad.
            requestFocus()
            // Swallow touch events on the amount field
            setOnTouchListener { _, _ -> true }
        }
    }

    private fun updateAmount() {
        viewBinding.amountEditText.run {
            requestFocus()
            setText(getAmountToDisplay())
            // Keeps the caret at the end after every rewrite; a null text falls back to position
            // 0.
            setSelection(text?.length ?: 0)
        }
    }

    /**
     * Labels depend on whether a linked bank account exists, so this also runs after restore and
     * on first launch, then redraws and revalidates the amount.
     */
    private fun updateViewBinder() {
        viewBinder.setAccountButtonText(
            configuration.userLinkedBankAccount?.displayName()
        )
        viewBinder.setTopDescriptionText(
            if (configuration.userLinkedBankAccount == null) {
                getString(R.string.deposit_tikkie_not_linked_account)
            } else {
                getString(R.string.deposit_tikkie_use_linked_account)
            }
        )
        updateAmount()
        validateAmount()
    }

    private fun validateAmount() {
        val (isAboveMin, isBelowMax) = amountValidator.checkValidity(
            amountBigMoney,
            configuration.minAmount,
            configuration.maxAmount
        )

        viewBinder.setNextButtonEnabled(isAboveMin && isBelowMax)
        val amount = viewBinding.amountEditText.text.toString()
        // True when amountInput is empty, because the field then shows only the currency symbol.
        val fieldIsEmpty = (amount == currencySymbol)

        // No error is shown while the amount is valid or the field is still empty.
        if (viewBinder.isNextButtonEnabled() || fieldIsEmpty) {
            viewBinder.setError(null)
            return
        }

        when {
            // A below-minimum error appears only when the minimum is above zero; if both checks
            // fail, this branch wins over the maximum one.
            !isAboveMin && configuration.minAmount > BigDecimal.ZERO -> {
                viewBinder.setError(
                    getString(
                        R.string.deposit_tikkie_error_minimum,
                        formatter.format(configuration.minAmount)
                    )
                )
            }
            !isBelowMax -> {
                viewBinder.setError(
                    getString(
                        R.string.deposit_tikkie_error_maximum,
                        formatter.format(configuration.maxAmount)
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The keypad binder is built first because the view binder takes it, and the view binder
        // must exist before the layout binds to it.
        keypadViewBinder = KeypadViewBinder(
            this::onDigitInput,
            this::onDeleteClick
        ).apply {
            setKeypadSeparatorText(formatter.decimalSeparator.toString())
        }

        viewBinder = DirectDepositViewBinder(
            this::onNextClick
        ).apply {
            setKeypadViewBinder(keypadViewBinder)
            setToolbarTitle(
                when (configuration) {
                    is TikkieConfiguration -> {
                        getString(R.string.deposit_tikkie_title)
                    }
                    is YapilyConfiguration -> {
                        getString(R.string.onboarding_deposit_landing_button_yapily)
                    }
                    else -> {
                        null
                    }
                }
            )
        }

        viewBinding = setDataBindingContentView(
            R.layout.activity_direct_transfer
        ) {
            setViewBinder(this@DirectDepositActivity.viewBinder)
        }

        setSystemBarsStyle(viewBinding.root)

        val adapter = AmountsAdapter(
            formatter,
            this::onAmountClicked,
            this
        )
        adapter.setOptions(SUGGESTED_AMOUNTS)

        viewBinder.setAmountsAdapter(adapter)

        setUpAmountEditText()

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)

        // On recreation, amountBigMoney has already been restored here, so only the text is
        // rebuilt; the views are refreshed later in onRestoreInstanceState.
        if (savedInstanceState != null) {
            amountInput = formatter.formatNoCurrency(amountBigMoney) { setWithGrouping(false) }
        } else {
            // On first launch, an initial amount prefills both the text and the parsed value
            // before the views are drawn.
            initialAmount?.let {
                amountInput = formatter.formatNoCurrency(it) { setWithGrouping(false) }
                amountBigMoney = getValidatedAmountInput()
            }
            updateViewBinder()
        }

        analyticsManager.sendEvent(AnalyticsEvent.DirectDepositOpened())
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        updateViewBinder()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, but only for Tikkie deposits.
        if (configuration is TikkieConfiguration) {
            analyticsManager.sendScreen(AnalyticsScreen.TikkieDeposit())
        }
    }

    companion object {
        private const val CURRENCY = "EUR"
        private const val ARG_CONFIGURATION = "arg_configuration"
        private const val ARG_INITIAL_AMOUNT = "arg_initial_amount"
        private const val ARG_IBAN = "arg_iban"
        private const val ARG_YAPILY_BANK = "arg_yapily_bank"
        /**
         * Chip options of 500, 1000 and 2000 EUR at scale 0, so they format without decimals.
         */
        val SUGGESTED_AMOUNTS = listOf(
            BigMoney(
                CURRENCY, 0,
                BigDecimal.valueOf(500)
            ),
            BigMoney(
                CURRENCY, 0,
                BigDecimal.valueOf(1000)
            ),
            BigMoney(
                CURRENCY, 0,
                BigDecimal.valueOf(2000)
            )
        )

        fun newIntent(
            context: Context,
            config: DepositMethodConfiguration,
            initialAmount: BigMoney? = null,
            yapilyBankAccountIban: String? = null,
            yapilyBank: YapilyBank? = null
        ): Intent = Intent(context, DirectDepositActivity::class.java).apply {
            // The initial amount is always written, even when null; the IBAN and bank are written
            // only when given, and the Yapily path needs the bank to proceed.
            putExtra(ARG_CONFIGURATION, config)
            putExtra(ARG_INITIAL_AMOUNT, initialAmount)
            if (yapilyBankAccountIban != null) {
                putExtra(ARG_IBAN, yapilyBankAccountIban)
            }
            if (yapilyBank != null) {
                putExtra(ARG_YAPILY_BANK, yapilyBank)
            }
        }
    }
}

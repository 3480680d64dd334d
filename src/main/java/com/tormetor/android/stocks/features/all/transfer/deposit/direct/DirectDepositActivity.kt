/*
 * Collects a euro deposit amount and starts the matching payment flow. The in-app keypad, the
 * preset chips and restored state all rewrite the raw `enteredAmount` string, reparse it into
 * `inputAmount`, and then redraw the field and re-run `validateAmount`. On Next, `submitDeposit`
 * either creates a Tikkie deposit and opens its payment URL, or opens the Yapily consent screen.
 * `viewBinder` and `viewBinding` are assigned in `onCreate` and must exist before any update
 * helper runs; `configuration` comes from a required intent extra.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.direct

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.deposit.DepositMethodConfiguration
import com.tormetor.android.stocks.common.domain.model.deposit.TikkieConfiguration
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyBank
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyMethodConfiguration
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.utils.format.currency.format as formatWithCurrency
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.consent.YapilyConsentActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingUseCaseImpl
import com.tormetor.android.stocks.ui.numberpad.KeypadState
import app.binding.DirectDepositBindingBase
import app.analytics.events.DepositAmountOrCreateSavingsPlanTap
import app.analytics.events.GlossaryTermTappedEvent
import app.analytics.events.TopUpTikkieScreen
import app.money.format.LocalizedFormatter
import app.money.format.MoneyFormatter
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import java.math.BigDecimal
import javax.inject.Inject

@Suppress("MagicNumber", "OptionalWhenBraces")
class DirectDepositActivity : HiltInjectingActivity(21) {
    lateinit var viewBinder: DirectTransferObservable
    lateinit var keypadViewBinder: KeypadState
    lateinit var viewBinding: DirectDepositBindingBase

    @Inject lateinit var depositLandingUseCase: DepositLandingUseCaseImpl

    @Inject lateinit var formatter: LocalizedFormatter

    /**
     * The cast throws ClassCastException at first use if the injected formatter is not a
     * MoneyFormatter.
     */
    private val money: MoneyFormatter get() = formatter as MoneyFormatter

    @Inject lateinit var analyticsManager: AnalyticsManager

    /**
     * `inputAmount` is always re-derived from `enteredAmount` (digits and separator, no symbol)
     * right after that string changes, so the two stay in step.
     */
    private var inputAmount: BigMoney = BigMoney("EUR", 2, BigDecimal.ZERO)
    private var enteredAmount: String = ""

    /**
     * Throws IllegalArgumentException on first access if the extra is missing; that first access
     * is the toolbar title in `onCreate`.
     */
    private val configuration by lazy {
        requireNotNull(
            IntentCompat.getParcelableExtra(intent, ARG_CONFIGURATION, DepositMethodConfiguration::class.java),
        ) {
            "Expected $ARG_CONFIGURATION to have non-null " +
                DepositMethodConfiguration::class.simpleName
        }
    }
    /**
     * Optional; when absent the field starts empty.
     */
    private val initialAmount by lazy {
        IntentCompat.getParcelableExtra(intent, ARG_INITIAL_AMOUNT, BigMoney::class.java)
    }

    /**
     * Prefixed to the typed digits in the field. `validateAmount` also compares the field text
     * with it to detect an empty entry.
     */
    private val currencySymbol by lazy { formatter.formatRaw("EUR") }

    private fun parseInputAmount(): BigMoney =
        money.parseBigMoney(2, enteredAmount, "EUR")

    private fun updateAmountText() {
        viewBinding.amountInput.apply {
            requestFocus()
            setText("$currencySymbol$enteredAmount")
            // Puts the caret after the last character; a null text falls back to position 0.
            setSelection(text?.length ?: 0)
        }
    }

    /**
     * The account label is "bankName ****ibanEnd", or null when no bank account is linked; the
     * description string switches on the same null check. Ends by redrawing the amount and
     * revalidating.
     */
    private fun updateAccountViews() {
        val linkedBankAccount =
            configuration.run {
                userLinkedBankAccount?.let { "${it.bankName} ****${it.ibanEnd}" }
            }
        viewBinder.accountButtonText = linkedBankAccount
        viewBinder.topDescriptionText =
            getString(
                if (configuration.userLinkedBankAccount == null) {
                    R.string.deposit_tikkie_not_linked_account
                } else {
                    R.string.deposit_tikkie_use_linked_account
                },
            )
        updateAmountText()

        validateAmount()
    }

    /**
     * Example with min 10 and max 1000: input 5 disables Next and shows the minimum error, 1000
     * enables it, and 1000.01 shows the maximum error.
     */
    private fun validateAmount() {
        val minAmount = configuration.minAmount
        val maxAmount = configuration.maxAmount
        // Both bounds are inclusive: an amount equal to minAmount or maxAmount enables Next,
        // and zero is never accepted.
        val minAmountValid = inputAmount.compareToAmount(BigDecimal.ZERO) > 0 &&
            inputAmount >= minAmount
        val maxAmountValid = inputAmount <= maxAmount
        val isValidAmount = minAmountValid && maxAmountValid
        viewBinder.setNextButtonEnabled(isValidAmount)
        // A field showing only the currency symbol counts as empty, so it shows no error even
        // though Next stays disabled.
        if (isValidAmount || viewBinding.amountInput.text.toString() == currencySymbol) {
            viewBinder.error = null
        } else if (!minAmountValid && configuration.minAmount.compareToAmount(
                BigDecimal.ZERO,
            ) > 0
        ) {
            viewBinder.error =
                getString(
                    R.string.deposit_tikkie_error_minimum,
                    formatter.formatWithCurrency(configuration.minAmount),
                )
        } else if (!maxAmountValid) {
            viewBinder.error =
                getString(
                    R.string.deposit_tikkie_error_maximum,
                    formatter.formatWithCurrency(configuration.maxAmount),
                )
        }
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first callback deletes: `dropLast(1)` on an empty string leaves it empty, so
        // deleting repeatedly is harmless.
        keypadViewBinder = KeypadState({
            enteredAmount = enteredAmount.dropLast(1)
            inputAmount = parseInputAmount()
            updateAmountText()
            validateAmount()
        }, null, { key: String ->
            if (enteredAmount != "0" || key != "0") {
                val decimalSeparator = money.decimalSymbols.decimalSeparator.toString()
                val decimalPosition = enteredAmount.indexOf(decimalSeparator)
                // Example with a comma separator: from "12,5" a "0" gives "12,50", and any further
                // digit is dropped because two fraction digits already exist.
                if (decimalPosition != -1) {
                    if (key == decimalSeparator) return@KeypadState Unit
                    // At most two digits after the decimal separator
                    if (enteredAmount.substring(decimalPosition + decimalSeparator.length).length >
                        1
                    ) {
                        return@KeypadState Unit
                    }
                }
                enteredAmount += key
                inputAmount = parseInputAmount()
                updateAmountText()
                validateAmount()
            }
        }).apply {
            // The separator key shows the locale's separator, so typed input matches what
            // `parseBigMoney` is given.
            keypadSeparatorText = money.decimalSymbols.decimalSeparator.toString()
        }
        // Next first shows the loading state, then submits inside `lifecycleScope`, so the request
        // is cancelled if the activity is destroyed. The `finally` in `submitDeposit` clears the
        // loading state.
        viewBinder = DirectTransferObservable { viewBinder.setButtonLoading(true)
            this@DirectDepositActivity.lifecycleScope.launch { this@DirectDepositActivity.submitDeposit() } }
            .apply {
                // Needs `keypadViewBinder` to be created before this point.
                keypadViewBinder = this@DirectDepositActivity.keypadViewBinder
                // Any configuration subtype other than Tikkie or Yapily gets no toolbar title.
                toolbarTitle = when {
                    configuration is TikkieConfiguration ->
                        getString(R.string.deposit_tikkie_title)
                    configuration is YapilyMethodConfiguration ->
                        getString(R.string.onboarding_deposit_landing_button_yapily)
                    else -> null
                }
            }

        viewBinding =
            setDataBindingContentView<DirectDepositBindingBase>(this, R.layout.activity_direct_transfer) {
                setVariable(BR.viewModel, viewBinder)
            }
        setSystemBarsStyle(this, viewBinding.root, true)

        // Choosing a chip formats its amount without a currency into the raw string.
        // `updateAccountViews` then redraws the field and revalidates.
        val suggestedAmountAdapterDelegate = SuggestedAmountAdapter(formatter, onAmountSelected = {
            enteredAmount = money.noCurrencyFormat.formatNoCurrency(it) { includeCurrency = false }
            inputAmount = parseInputAmount()
            updateAccountViews()
        }, context = this)

        // With the three presets, index 0 gets the left-rounded background, index 2 the
        // right-rounded one and index 1 the plain bordered one. A single-item list would take the
        // left-rounded case.
        suggestedAmountAdapterDelegate.submitItems(
            presetAmounts.mapIndexed { i, item ->
                SuggestedAmountItem(
                    item,
                    when {
                        i == 0 -> R.drawable.background_chip_half_left_round_bordered
                        i == presetAmounts.size - 1 ->
                            R.drawable.background_chip_half_right_round_bordered
                        else -> R.drawable.background_chip_top_down_bordered
                    },
                )
            },
        )
        viewBinder.amountsAdapter = suggestedAmountAdapterDelegate
        viewBinding.amountInput.apply {
            requestFocus()
            // Touches on the field are swallowed, so only the keypad can change its text.
            setOnTouchListener(DirectDepositTouchListener())
        }

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Falls back to the current zero `inputAmount` if the key is missing. Redrawing waits for
        // `onRestoreInstanceState`, which runs after `onCreate` and calls `updateAccountViews`.
        if (savedInstanceState != null) { // Handled by onRestoreInstanceState
            val savedAmount =
                BundleCompat.getParcelable(savedInstanceState, "amount_money", BigMoney::class.java)
            enteredAmount = money.noCurrencyFormat.formatNoCurrency(savedAmount ?: inputAmount) { includeCurrency = false }
            inputAmount = parseInputAmount()
        } else {
            // On a fresh start, a passed initial amount is prefilled before the first redraw.
            initialAmount?.let {
                enteredAmount = money.noCurrencyFormat.formatNoCurrency(it) { includeCurrency = false }
                inputAmount = parseInputAmount()
            }
            updateAccountViews()
        }
        analyticsManager.setScreenListener(DepositAmountOrCreateSavingsPlanTap())
    }

    /**
     * Does the redraw that the saved-state branch of `onCreate` skips.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        updateAccountViews()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, and only for the Tikkie flow.
        if (configuration is TikkieConfiguration) {
            analyticsManager.setEventListener(TopUpTikkieScreen())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the parsed amount. On restore, the raw string is rebuilt from this value rather
        // than saved directly.
        outState.putParcelable("amount_money", inputAmount)
    }

    /**
     * Errors other than HttpError propagate out of the coroutine. Every path still reaches the
     * `finally`, which re-enables the button.
     */
    private suspend fun submitDeposit() {
        try {
            // The local copy lets the delegated property be smart-cast. Other configuration types
            // fall through and do nothing.
            when (val configuration = configuration) {
                is TikkieConfiguration -> {
                    // Opens the returned `paymentUrl` with an ACTION_VIEW intent after the deposit
                    // is created.
                    val response = depositLandingUseCase.depositService.createTikkieDeposit(inputAmount)
                    analyticsManager.setScreenListener(GlossaryTermTappedEvent())
                    startActivity(
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(response.paymentUrl)
                        },
                    )
                }
                is YapilyMethodConfiguration -> {
                    val yapilyBank =
                        IntentCompat.getParcelableExtra(intent, ARG_YAPILY_BANK, YapilyBank::class.java)
                    // Without a bank extra, nothing is started and only the loading state is
                    // cleared. The IBAN extra may be null.
                    if (yapilyBank != null) {
                        val iban = this@DirectDepositActivity.intent.getStringExtra(ARG_IBAN)
                        startActivity(YapilyConsentActivity.createYapilyConsentIntent(
                            fromContext = this,
                            configuration = configuration,
                            yapilyBank = yapilyBank,
                            amount = inputAmount,
                            iban = iban
                        ))
                    }
                }
            }
        } catch (e: HttpError) {
            showErrorAlert(e)
        } finally {
            viewBinder.setButtonLoading(false)
        }
    }

    companion object {
        /**
         * Whole-euro presets (scale 0) of 500, 1000 and 2000 EUR.
         */
        val presetAmounts =
            listOf(
                BigMoney("EUR", 0, BigDecimal.valueOf(500)),
                BigMoney("EUR", 0, BigDecimal.valueOf(1000)),
                BigMoney("EUR", 0, BigDecimal.valueOf(2000)),
            )

        /**
         * Intent extra keys. The configuration extra is required; the initial amount, bank and
         * IBAN extras may be absent.
         */
        const val ARG_INITIAL_AMOUNT = "arg_initial_amount"
        const val ARG_CONFIGURATION = "arg_configuration"
        const val ARG_YAPILY_BANK = "arg_yapily_bank"
        const val ARG_IBAN = "arg_iban"
    }
}

// Consumes touches on the amount field; input comes from the in-app keypad
private class DirectDepositTouchListener : View.OnTouchListener {
    /**
     * Returning true marks every touch as handled, so the view's own touch handling never runs.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean = true
}

/*
 * Lets the user edit the amount for one auto-invest item. The item and its configuration arrive as
 * intent extras and are passed as arguments to an assisted view model, and the layout and digit
 * keypad are bound to that view model. Keypad presses go to the view model, which also decides
 * where the cursor in the amount field sits. Navigation events from the view model either return
 * the edited item to the caller as an OK result and close the screen, or open an info screen. The
 * view model's event subscription runs only while the activity is resumed.
 */
package com.tormetor.android.stocks.app.autoinvest.edit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import bundle.bundleOf
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.autoinvest.info.AutoInvestAmountInfoActivity
import com.tormetor.android.stocks.domain.model.autoinvest.InvestmentConfiguration
import com.tormetor.android.stocks.domain.model.autoinvest.InvestmentItem
import databinding.ActivityAutoInvestEditAmountBinding
import editamount.AutoInvestEditViewModel
import editamount.AutoInvestEditViewModelFactory
import editamount.AutoInvestNavigationEvent
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import javax.inject.Inject
import keypad.DigitPadBinder
import kotlinx.coroutines.launch
import viewmodel.AssistedViewModelFactory

class AutoInvestEditAmountActivity : StocksActivity() {

    companion object {

        /**
         * The incoming extra and the result extra use this same key, so a caller reads the edited
         * item back under it.
         */
        private const val INVESTMENT_ITEM_KEY = "INVESTMENT_ITEM"
        private const val INVESTMENT_CONFIGURATION_KEY = "INVESTMENT_CONFIG"

        fun newIntent(
            context: Context,
            investmentItem: InvestmentItem,
            investmentConfiguration: InvestmentConfiguration
        ) = Intent(context, AutoInvestEditAmountActivity::class.java).apply {
            putExtra(INVESTMENT_ITEM_KEY, investmentItem)
            putExtra(INVESTMENT_CONFIGURATION_KEY, investmentConfiguration)
        }
    }

    @Inject
    lateinit var viewModelFactory: AutoInvestEditViewModelFactory

    /**
     * The extras are read lazily on first access. If an extra is absent, its bundle entry holds
     * null.
     */
    private val viewModel: AutoInvestEditViewModel by viewModels {
        AssistedViewModelFactory(
            viewModelFactory,
            this,
            bundleOf(
                INVESTMENT_ITEM_KEY to intent.getParcelableExtra<InvestmentItem>(INVESTMENT_ITEM_KEY),
                INVESTMENT_CONFIGURATION_KEY to intent.getParcelableExtra<InvestmentConfiguration>(
                    INVESTMENT_CONFIGURATION_KEY
                )
            )
        )
    }

    /**
     * The touch listener does not call performClick, so this accessibility lint warning is
     * suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupInput(input: EditText) {
        // The cursor position is always dictated by the view model, wherever the user taps.
        input.setOnTouchListener { _, _ ->
            input.setSelection(viewModel.amountToInvestSelection)
            // Returning true consumes the touch, so the field's own tap handling cannot place the
            // cursor.
            true
        }

        input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // After each text change, such as a digit coming from the bound keypad, the cursor is
            // snapped back to the view model's position.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                input.setSelection(viewModel.amountToInvestSelection)
            }
        })

        // Focus makes the field show the cursor that the view model positions.
        input.requestFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = setDataBindingContentView<ActivityAutoInvestEditAmountBinding>(
            R.layout.activity_auto_invest_edit_amount
        ) {
            setupInput(amountToInvest)
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setSystemBarsStyle(binding.root)

        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this

        binding.keypad.setViewBinder(DigitPadBinder(viewModel::onDigitInput, viewModel::onDeleteDigit))

        // An event that was already handled yields null and is skipped, so a re-delivered event
        // does not finish the screen twice or reopen the info screen.
        viewModel.navigation.observe(this) { event ->
            when (val navigationEvent = event?.contentIfNotHandled ?: return@observe) {
                is AutoInvestNavigationEvent.FinishWithResult -> {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra(INVESTMENT_ITEM_KEY, navigationEvent.item)
                    })
                    finish()
                }
                is AutoInvestNavigationEvent.ShowAmountInfo -> {
                    startActivity(
                        AutoInvestAmountInfoActivity.newIntent(this, navigationEvent.factor)
                    )
                }
            }
        }

        lifecycleScope.launch {
            // Leaving the RESUMED state cancels subscribeToEvents, and it is started again each
            // time the activity resumes.
            repeatOnLifecycle(Lifecycle.State.RESUMED) { viewModel.subscribeToEvents() }
        }
    }
}

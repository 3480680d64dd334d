/*
 * Runs the IBAN entry step of a bank deposit, using the bank and deposit configuration passed as
 * "arg_bank" and "arg_configuration" extras. The field gets a validation watcher that feeds the
 * view model, filters that keep it alphanumeric and uppercase, and visual grouping every four
 * characters. The view model turns Next and FAQ clicks into one-shot events. The observers here
 * turn those events into starting the direct deposit with the typed IBAN, or opening the bank's
 * FAQ page.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.iban

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.viewModels
import app.binding.YapilyIbanInputBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.deposit.DepositMethodConfiguration
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyBank
import com.tormetor.android.stocks.common.util.edittext.validator.IbanValidator
import com.tormetor.android.stocks.common.utils.extension.AlphanumericInputFilter
import com.tormetor.android.stocks.common.utils.extension.ValidationTextWatcher
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.portfolio.overview.IntentFactory
import com.tormetor.android.stocks.features.all.settings.communication.notification.SwitchableFunctionObserver
import com.tormetor.android.stocks.features.all.webview.WebViewActivity
import androidx.core.content.IntentCompat
import app.analytics.events.DepositYapilyIbanEvent
import javax.inject.Inject
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle

class YapilyIbanInputActivity : HiltInjectingActivity(24) {

    lateinit var viewBinding: YapilyIbanInputBinding

    private val viewModel: YapilyIbanInputViewModel by viewModels()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lambda hands the view model to the binding, and lifecycleOwner is set just after so
        // LiveData used in the layout is observed while this activity is active.
        viewBinding = setDataBindingContentView(this, R.layout.activity_yapily_iban_input) { binding: YapilyIbanInputBinding ->
            binding.viewModel = this@YapilyIbanInputActivity.viewModel
        }
        setSystemBarsStyle(this, viewBinding.root, true)
        viewBinding.lifecycleOwner = this

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewBinding.ibanInputLayout.editText?.run {
            // Set validation listener
            val validationLayout = viewBinding.ibanInputLayout
            // Each validation result goes to viewModel.afterValidation, which updates ibanValid
            // and with it nextButtonEnabled, so Next can only fire after a positive check.
            val validator = IbanValidator(getString(R.string.deposit_yapily_iban_input_iban_invalid))
            validationLayout.editText?.addTextChangedListener(
                ValidationTextWatcher(validator, validationLayout, viewModel.afterValidation)
            )
            val alphanumericLayout = viewBinding.ibanInputLayout
            val alphanumericFilter = AlphanumericInputFilter()
            // The new filter is appended so filters already on the field are kept, and an empty
            // array is the start when none exist; filters run in array order, so alphanumeric
            // filtering happens before AllCaps.
            alphanumericLayout.editText?.filters =
                (alphanumericLayout.editText?.filters ?: arrayOf<InputFilter>()) + alphanumericFilter
            // Automatically capitalize all input.
            val capsLayout = viewBinding.ibanInputLayout
            capsLayout.editText?.filters =
                (capsLayout.editText?.filters ?: arrayOf<InputFilter>()) + InputFilter.AllCaps()
            // Prettify the IBAN by automatically adding spaces every 4 characters
            addTextChangedListener(IbanSpacingWatcher())
        }

        viewModel.navigationEvent.observe(this, SwitchableFunctionObserver({
            // The navigation block runs only when take() returns a non-null value.
            it?.take()?.let {
                // Extras are read again each time the event fires rather than captured from
                // onCreate.
                val configuration = IntentCompat.getParcelableExtra(
                    intent,
                    "arg_configuration",
                    DepositMethodConfiguration::class.java
                )
                val bank = IntentCompat.getParcelableExtra(
                    intent,
                    "arg_bank",
                    YapilyBank::class.java
                )
                // Literal spaces are stripped so a compact IBAN is sent, e.g. "DE89 3704" becomes
                // "DE893704"; the on-screen grouping comes from spans and is not part of the text.
                val iban = viewBinding.ibanInputLayout.editText?.text.toString().replace(" ", "")
                // If either extra is missing, the click does nothing and the user stays on this
                // screen.
                if (configuration != null && bank != null) {
                    // Start the direct deposit with the entered IBAN.
                    startActivity(
                        IntentFactory.createDirectDepositIntent(
                            context = this@YapilyIbanInputActivity,
                            config = configuration,
                            iban = iban,
                            yapilyBank = bank
                        )
                    )
                }
            }
        }, 5))

        // This bank is captured by the FAQ observer below; a null bank or a bank without faqUrl
        // hides the FAQ link.
        val bank = IntentCompat.getParcelableExtra(
            intent,
            "arg_bank",
            YapilyBank::class.java
        )
        viewBinding.bankFaq.visibility = if (bank?.faqUrl != null) View.VISIBLE else View.GONE
        viewModel.faqEvent.observe(this, SwitchableFunctionObserver({
            it?.take()?.let {
                // The URL is checked again inside the observer because handling the event does not
                // depend on the link being visible.
                val faqUrl = bank?.faqUrl
                if (faqUrl != null) {
                    startActivity(WebViewActivity.createIntent(this, faqUrl))
                }
            }
        }, 5))

        // The analytics screen listener and the FAQ label text are set only when the bank extra is
        // present.
        bank?.let {
            analyticsManager.setScreenListener(DepositYapilyIbanEvent(bankId = it.id))
            viewBinding.bankFaq.text = getString(R.string.deposit_yapily_bank_faq_url_message, it.name)
        }
    }
}

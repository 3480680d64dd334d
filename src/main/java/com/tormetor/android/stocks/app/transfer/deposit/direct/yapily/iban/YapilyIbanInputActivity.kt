/*
 * Lets the user type the IBAN of their account at a chosen bank and then moves on to the direct
 * deposit screen. The bank and the deposit configuration arrive as intent extras set by newIntent
 * and are read again wherever they are needed. The field's validator reports validity to the view
 * model, which answers with two one-shot events. openDepositInput launches DirectDepositActivity
 * with the typed IBAN, and openFaq opens the bank's FAQ page in a web view.
 */
package com.tormetor.android.stocks.app.transfer.deposit.direct.yapily.iban

import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.binding.YapilyIbanInputBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.transfer.deposit.direct.DirectDepositActivity
import com.tormetor.android.stocks.app.webview.WebViewActivity
import com.tormetor.android.stocks.domain.model.deposit.DepositMethodConfiguration
import com.tormetor.android.stocks.domain.model.deposit.YapilyBank
import javax.inject.Inject
import textinput.bindValidator
import textinput.enableAlphaNumericOnly
import textinput.enableCapitalize
import ui.setDataBindingContentView
import ui.setSystemBarsStyle
import com.tormetor.android.stocks.common.util.edittext.validator.IbanValidator
import yapily.IbanTextWatcher
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.iban.YapilyIbanInputViewModel

class YapilyIbanInputActivity : StocksActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val viewModel: YapilyIbanInputViewModel by viewModels { viewModelFactory }

    lateinit var viewBinding: YapilyIbanInputBinding

    companion object {
        fun newIntent(
            context: Context,
            bank: YapilyBank,
            configuration: DepositMethodConfiguration
        ): Intent {
            // These extra keys must match the keys read in onCreate and
            // startDirectDepositActivity. If they differ, those reads return null and the continue
            // step launches nothing.
            return Intent(context, YapilyIbanInputActivity::class.java).apply {
                putExtra("arg_bank", bank)
                putExtra("arg_configuration", configuration)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is handed to the data-binding layout so that layout expressions can read
        // it and call into it.
        viewBinding = setDataBindingContentView<YapilyIbanInputBinding>(R.layout.activity_yapily_iban_input) {
            viewModel = this@YapilyIbanInputActivity.viewModel
        }
        setSystemBarsStyle(viewBinding.root)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        viewBinding.lifecycleOwner = this
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupIbanInput()

        // The launch runs only when getContentIfNotHandled yields non-null content.
        viewModel.openDepositInput.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { startDirectDepositActivity() }
        }

        // If the bank extra is missing, the FAQ link stays hidden, no analytics event is sent and
        // the FAQ event opens nothing.
        val bank = intent?.extras?.getParcelable<YapilyBank>("arg_bank")
        viewBinding.bankFaq.isVisible = bank?.faqUrl != null
        viewModel.openFaq.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { startWebViewActivity(bank?.faqUrl) }
        }

        if (bank != null) {
            // This runs on every onCreate, so the event is sent again when the activity is
            // recreated, for example after rotation.
            analyticsManager.sendEvent(AnalyticsEvents.YapilyBankShown(bank.id))
            viewBinding.bankFaq.text = getString(R.string.deposit_yapily_bank_faq_url_message, bank.name)
        }
    }

    private fun setupIbanInput() {
        // If the layout has no EditText, setup stops here, so no validator, character filter or
        // text watcher is attached.
        val editText = viewBinding.ibanInputLayout.editText ?: return
        // Each change in validity reported by IbanValidator is passed to
        // viewModel.onIbanValidityChanged.
        viewBinding.ibanInputLayout.bindValidator(
            IbanValidator(getString(R.string.deposit_yapily_iban_input_iban_invalid)),
            viewModel.onIbanValidityChanged
        )
        viewBinding.ibanInputLayout.enableAlphaNumericOnly()
        viewBinding.ibanInputLayout.enableCapitalize()
        editText.addTextChangedListener(IbanTextWatcher())
    }

    private fun startWebViewActivity(faqUrl: String?) {
        faqUrl ?: return
        startActivity(WebViewActivity.newIntent(this, faqUrl))
    }

    private fun startDirectDepositActivity() {
        val depositMethodConfiguration =
            intent?.extras?.getParcelable<DepositMethodConfiguration>("arg_configuration")
        val yapilyBank = intent?.extras?.getParcelable<YapilyBank>("arg_bank")
        // The IBAN is read from the field at the moment the event fires, exactly as it is
        // displayed, rather than from the view model.
        val yapilyBankAccountIban = viewBinding.ibanInputLayout.editText?.text.toString()
        // If either extra is missing, nothing is launched and the user gets no feedback.
        if (depositMethodConfiguration != null && yapilyBank != null) {
            startActivity(
                DirectDepositActivity.newIntent(
                    context = this,
                    config = depositMethodConfiguration,
                    yapilyBankAccountIban = yapilyBankAccountIban,
                    yapilyBank = yapilyBank
                )
            )
        }
    }
}

/*
 * Shows a consent screen before a Yapily bank deposit and passes the user on to an external
 * consent page. newIntent packs the amount, configuration, optional IBAN and bank into intent
 * extras, and lazy delegates read them back on first use. onCreate binds the layout, observes
 * three view-model streams (the redirect URL, submit errors and the terms link), builds the
 * clickable terms text, then hands the deposit data to the view model. Analytics events record the
 * screen view and each opening of the external consent page.
 */
package com.tormetor.android.stocks.app.transfer.deposit.direct.yapily.consent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.ColorInt
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsEvents.YapilyConsentViewed
import analytics.AnalyticsEvents.YapilyExternalConsentOpened
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.domain.model.deposit.DepositMethodConfiguration
import com.tormetor.android.stocks.domain.model.deposit.YapilyBank
import com.tormetor.android.stocks.domain.model.deposit.YapilyConfiguration
import com.tormetor.android.stocks.domain.model.money.BigMoney
import app.binding.YapilyConsentBinding
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import javax.inject.Inject
import kotlinx.coroutines.launch
import theming.getColor
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.consent.YapilyConsentViewModel

class YapilyConsentActivity : StocksActivity() {

    private val viewModel: YapilyConsentViewModel by viewModels { viewModelFactory }
    /**
     * Resolved lazily on first access; a missing extra throws IllegalArgumentException at that
     * point instead of yielding null.
     */
    private val configuration: YapilyConfiguration by intentParcelable(ARG_CONFIGURATION)
    /**
     * The only optional argument: it is null when the extra was never put or was put as null.
     */
    private val iban: String? by lazy { intent.getStringExtra(ARG_IBAN) }
    private val yapilyBank: YapilyBank by intentParcelable(ARG_YAPILY_BANK)
    private val amount: BigMoney by intentParcelable(ARG_AMOUNT)
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var analyticsManager: AnalyticsManager
    lateinit var viewBinding: YapilyConsentBinding

    // Reads a required parcelable extra from the launching intent
    private inline fun <reified T : Parcelable> intentParcelable(key: String): Lazy<T> = lazy {
        // The message names the key and the expected type, so a launch that skips newIntent fails
        // with a readable error.
        requireNotNull(intent.getParcelableExtra<T>(key)) {
            "Expected $key to have non-null ${T::class.java.simpleName}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is assigned inside the init block so layout expressions bind to this
        // activity's instance.
        viewBinding = setDataBindingContentView<YapilyConsentBinding>(R.layout.activity_yapily_consent) {
            viewModel = this@YapilyConsentActivity.viewModel
        }.also { binding ->
            setSystemBarsStyle(binding.root)
            // Without a lifecycle owner, LiveData used in layout expressions would not update the
            // views.
            binding.lifecycleOwner = this
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // Only content returned by contentIfNotHandled is acted on; a null event or null content
        // does nothing.
        viewModel.openExternalYapilyFlow.observe(this) { event ->
            event?.contentIfNotHandled?.let { yapilyRedirectUrl ->
                analyticsManager.sendEvent(
                    YapilyExternalConsentOpened(yapilyBankId = yapilyBank.id)
                )
                // ACTION_VIEW hands the redirect URL to whichever app resolves it, so the consent
                // step runs outside this activity.
                val intent = Intent(Intent.ACTION_VIEW, yapilyRedirectUrl.toUri())
                startActivity(intent)
            }
        }

        viewModel.submitError.observe(this) { error ->
            error?.contentIfNotHandled?.let { handleConsentError(it) }
        }

        viewModel.openTermsAndConditions.observe(this) { event ->
            event?.contentIfNotHandled?.let {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
        }

        setupAboutAccessText()

        // This is the first access to configuration and amount, so missing extras throw here. The
        // lambdas that use yapilyBank only run later.
        with(viewModel) {
            setDepositData(
                amount = amount,
                iban = iban,
                yapilyConfiguration = configuration,
                yapilyBank = yapilyBank
            )
        }

        // This is not guarded by savedInstanceState, so the event is sent again each time the
        // activity is recreated.
        analyticsManager.sendEvent(YapilyConsentViewed(yapilyBankId = yapilyBank.id))
    }

    /**
     * showErrorAlert suspends until the user picks an action. Only AlertAction.ACTION resubmits
     * through onNextClick; any other outcome just closes the alert.
     */
    private fun handleConsentError(error: HttpError) = launch {

        val alertAction = showErrorAlert(error = error, style = AlertStyle.Retry)
        if (alertAction == AlertAction.ACTION) viewModel.onNextClick()
    }

    /**
     * The final text is the about message, a blank line, the "please read" text, a space, and then
     * the clickable, coloured terms text.
     */
    private fun setupAboutAccessText() = with(viewBinding.aboutText) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModel.onYapilyTermsClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The underline is removed; the link colour comes from the ForegroundColorSpan set
                // below.
                ds.isUnderlineText = false
            }
        }

        val message = SpannableStringBuilder()
        message.append(getString(R.string.deposit_yapily_consent_about_access_message))
        message.append("\n\n")
        message.append(getString(R.string.deposit_yapily_consent_please_read))
        message.append(" ")

        @ColorInt val colorPrimary = theme.getColor(R.attr.colorPrimary)
        val foregroundColorSpan = ForegroundColorSpan(colorPrimary)
        // The start is captured before the terms are appended, so both spans cover exactly the
        // terms text. For example, with 120 preceding characters and a 20-character terms string,
        // the spans run from 120 to 140.
        val termsAndConditionsStart = message.length
        val termsAndConditionsMessage = getString(R.string.deposit_yapily_consent_terms_and_conditions)

        message.append(termsAndConditionsMessage)
        message.setSpan(
            clickableSpan,
            termsAndConditionsStart,
            message.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        message.setSpan(
            foregroundColorSpan,
            termsAndConditionsStart,
            message.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // An immutable copy is made so later changes to the builder cannot alter the displayed
        // text.
        description = SpannedString(message)
    }

    companion object Launcher {
        private const val ARG_AMOUNT = "arg_amount"
        private const val ARG_CONFIGURATION = "arg_configuration"
        private const val ARG_IBAN = "arg_iban"
        private const val ARG_YAPILY_BANK = "arg_yapily_bank"

        /**
         * Each extra key here matches a key read by the property delegates, and iban may be null.
         */
        fun newIntent(
            context: Context,
            amount: BigMoney,
            configuration: DepositMethodConfiguration,
            iban: String?,
            yapilyBank: YapilyBank,
        ): Intent = Intent(context, YapilyConsentActivity::class.java).apply {
            putExtra(ARG_CONFIGURATION, configuration)
            putExtra(ARG_IBAN, iban)
            putExtra(ARG_YAPILY_BANK, yapilyBank)
            putExtra(ARG_AMOUNT, amount)
        }
    }
}

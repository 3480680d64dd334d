/*
 * Shows the consent step of a direct Yapily bank deposit and hands the user to the bank's
 * authentication page. createYapilyConsentIntent packs the method configuration, bank, amount and
 * optional IBAN into extras, and the lazy properties read them back here. onCreate binds the
 * layout to YapilyConsentViewModel, registers observers on its LiveData streams, builds the
 * description text with a terms link, then pushes the intent values into the view model's inputs.
 * Observers open an authentication URL or another URL in an external viewer, show a retry alert on
 * error, or return to the deposit landing screen.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.consent

import androidx.lifecycle.lifecycleScope
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import android.content.Context
import androidx.core.content.IntentCompat
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyBank
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyMethodConfiguration
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.features.all.common.ActionClickableSpan
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingActivity
import app.binding.YapilyConsentOverviewBinding
import app.analytics.events.DepositYapilyBankUrlOpenedEvent
import app.analytics.events.DepositYapilyConsentEvent

import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.DateTime

internal class YapilyConsentActivity : HiltInjectingActivity(23) {

    companion object {
        private const val ARG_CONFIGURATION = "arg_configuration"
        private const val ARG_YAPILY_BANK = "arg_yapily_bank"
        private const val ARG_IBAN = "arg_iban"
        private const val ARG_AMOUNT = "arg_amount"

        /**
         * The IBAN may be null; the other three extras must be non-null, or the matching lazy
         * property throws when first read.
         */
        fun createYapilyConsentIntent(
            fromContext: Context,
            configuration: YapilyMethodConfiguration,
            yapilyBank: YapilyBank,
            amount: BigMoney,
            iban: String?,
        ): Intent = Intent(fromContext, YapilyConsentActivity::class.java)
            .putExtra(ARG_CONFIGURATION, configuration)
            .putExtra(ARG_YAPILY_BANK, yapilyBank)
            .putExtra(ARG_AMOUNT, amount)
            .putExtra(ARG_IBAN, iban)
    }

    val viewModel: YapilyConsentViewModel by viewModels()

    private lateinit var viewBinding: YapilyConsentOverviewBinding

    /**
     * Read on first access, which happens in onCreate; a missing or mistyped extra throws
     * IllegalArgumentException there rather than at launch.
     */
    private val configuration: YapilyMethodConfiguration by lazy {
        IntentCompat.getParcelableExtra(
            intent,
            ARG_CONFIGURATION,
            YapilyMethodConfiguration::class.java
        ) ?: throw IllegalArgumentException("Expected $ARG_CONFIGURATION to have non-null ${YapilyMethodConfiguration::class.qualifiedName}")
    }
    private val yapilyBank: YapilyBank by lazy {
        IntentCompat.getParcelableExtra(
            intent,
            ARG_YAPILY_BANK,
            YapilyBank::class.java
        ) ?: throw IllegalArgumentException("Expected $ARG_YAPILY_BANK to have non-null ${YapilyBank::class.qualifiedName}")
    }
    /**
     * Unlike the other extras, a missing IBAN is allowed and yields null, which is later written
     * into the view model's reference input.
     */
    private val iban: String? by lazy { intent.getStringExtra(ARG_IBAN) }
    private val amount: BigMoney by lazy {
        IntentCompat.getParcelableExtra(
            intent,
            ARG_AMOUNT,
            BigMoney::class.java
        ) ?: throw IllegalArgumentException("Expected $ARG_AMOUNT to have non-null ${BigMoney::class.qualifiedName}")
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setDataBindingContentView(R.layout.activity_yapily_consent) {
            viewModel = this@YapilyConsentActivity.viewModel
        }
        setSystemBarsStyle(viewBinding.root, true)
        // Without a lifecycle owner, the LiveData expressions in the bound layout would not
        // refresh the views.
        viewBinding.lifecycleOwner = this
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The block runs only when take() returns a non-null URL; the bank id goes to analytics
        // before the external viewer is started.
        viewModel.success.observe(this) { authenticationUrl ->
            authenticationUrl?.take()?.let { url ->
                analyticsManager.setScreenListener(DepositYapilyBankUrlOpenedEvent(yapilyBank.id))
                startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
            }
        }
        viewModel.error.observe(this) { safeError ->
            safeError?.take()?.let { error ->
                lifecycleScope.launch {
                    // Choosing the alert's action repeats the same request through onNextClick. It
                    // runs in lifecycleScope, so it stops when the activity is destroyed.
                    if (showErrorAlert(error, AlertStyle.Retry) == AlertResult.ACTION) {
                        viewModel.onNextClick()
                    }
                }
            }
        }
        viewModel.pendingAmountLive.observe(this) {
            it?.take()?.let {
                DepositLandingActivity.createIntent(this, false).let {
                    // CLEAR_TOP finishes every activity above an existing landing instance in the
                    // task, including this one, instead of stacking a new copy.
                    it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(it)
                }
            }
        }
        // The value is treated as a URL and opened the same way as the authentication link.
        viewModel.amountStateLive.observe(this) { faqUrl ->
            faqUrl?.take()?.let { url ->
                startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
            }
        }

        val spannableString = SpannableStringBuilder().apply {
            val hyperlinkColor = ThemeAttributeResolver.resolveColor(android.R.attr.colorPrimary, theme)
            val colorSpan = ActionClickableSpan(this@YapilyConsentActivity, 6)

            append(getString(R.string.deposit_yapily_consent_about_access_message))
            append("\n\n")
            append(getString(R.string.deposit_yapily_consent_please_read))
            append(" ")

            val startIndex = length
            // Both indices are taken before the append, so the span covers exactly the appended
            // terms text; if the builder holds 40 characters and the terms text is 20, the span is
            // 40 to 60.
            val endIndex = length + getString(R.string.deposit_yapily_consent_terms_and_conditions).length
            append(getString(R.string.deposit_yapily_consent_terms_and_conditions))

            // INCLUSIVE_EXCLUSIVE means text inserted at the start index joins the span, but text
            // appended after the end does not.
            setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(hyperlinkColor),
                startIndex,
                endIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // Copied into an immutable SpannedString so the view gets a fixed snapshot, not the
        // builder.
        viewBinding.descriptionView.description = SpannedString(spannableString)

        // Runs on every onCreate, so each recreation overwrites the view model's inputs with the
        // intent values and resets the date to the current time.
        viewModel.apply {
            amountInput.value = amount
            methodConfiguration.value = configuration
            selectedBank.value = yapilyBank
            dateInput.value = DateTime.now()
            reference.value = iban
        }

        analyticsManager.setScreenListener(DepositYapilyConsentEvent(bankId = yapilyBank.id))
    }
}

/*
 * Shows an information screen whose description ends in a tappable link that opens a web page.
 * onCreate binds the layout and hands a TaxNumberInfoBinding to it as the viewModel variable. It
 * then builds the footer text and the link span and passes them to that binder through
 * setMoreInfo. Tapping the link calls onMoreInfoClick, which looks up a configured URL through the
 * CRM listener and starts the intent built by WebViewIntentBuilder. Other screens open this one
 * through createIntent.
 */
package com.tormetor.android.stocks.onboarding.taxnumber.info

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import com.tormetor.android.stocks.features.all.webview.WebViewIntentBuilder
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.features.all.etf.risktest.CallbackClickableSpan
import com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryHiltBase
import app.onboarding3.ConfigKeys
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TaxNumberInfoBaseBinding
import javax.inject.Inject
import com.tormetor.android.stocks.BR

@AndroidEntryPoint
class TaxNumberExtraInfoActivity : ProofOfIdReminderSummaryHiltBase(7) {

    lateinit var viewBinding: TaxNumberInfoBaseBinding
    lateinit var viewBinder: TaxNumberInfoBinding

    @Inject
    lateinit var crmManager: CrmEventListener

    @Inject
    lateinit var webViewIntentBuilder: WebViewIntentBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binder has to exist before the layout is bound, because the binding block below
        // passes it in as the viewModel variable.
        viewBinder = TaxNumberInfoBinding()
        viewBinding = setDataBindingContentView<TaxNumberInfoBaseBinding>(R.layout.activity_tax_number_extra_info) {
            setVariable(BR.viewModel, this@TaxNumberExtraInfoActivity.viewBinder)
        }

        with(viewBinding) {
            setSystemBarsStyle(root, true)

            with(descriptionView) {
                val first = getString(R.string.onboarding_tax_number_info_de_details_footer)

                val second =
                    getString(R.string.onboarding_tax_number_info_de_details_footer_link)

                // Without LinkMovementMethod the TextView does not pass taps to the clickable
                // span, so the link would do nothing.
                movementMethod = LinkMovementMethod.getInstance()

                // The link part opens the more-info page when tapped
                val link = SpannableString(second).apply {
                    setSpan(
                        CallbackClickableSpan(this@TaxNumberExtraInfoActivity::onMoreInfoClick),
                        0,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // The narrow no-break space between the footer sentence and the link keeps a line
                // wrap from separating the link from the text before it.
                this@TaxNumberExtraInfoActivity.viewBinder.setMoreInfo(SpannableStringBuilder()
                    .append(first)
                    .append("\u202f")
                    .append(link))
            }

            // The toolbar has to be set first; until then supportActionBar is null and the up
            // arrow below is not shown.
            setSupportActionBar(toolbar)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * The URL is read from the CRM config on every tap, not cached, and is passed to getIntent as
     * a nullable String.
     */
    private fun onMoreInfoClick() {
        startActivity(
            webViewIntentBuilder.getIntent(this, crmManager.resolveValue(ConfigKeys.steuerIdApplyTinLink) as String?)
        )
    }

    companion object {
        fun createIntent(context: android.content.Context): android.content.Intent =
            android.content.Intent(context, TaxNumberExtraInfoActivity::class.java)
    }
}

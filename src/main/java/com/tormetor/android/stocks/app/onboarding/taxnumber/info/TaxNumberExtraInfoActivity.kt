/*
 * Shows an onboarding info screen about the tax number, with a footer sentence that ends in a
 * tappable link. onCreate inflates the data-bound layout and hands it a fresh
 * TaxNumberExtraInfoViewBinder. It then builds the footer spannable and passes it to the binder
 * through setMoreInfo. Tapping the link span calls onMoreInfoClick, which reads a URL from
 * leanplumManager and opens it through the injected web view intent builder, so both lateinit
 * fields must be injected before the link is tapped.
 */
package com.tormetor.android.stocks.app.onboarding.taxnumber.info

import activityext.setDataBindingContentView
import activityext.setSystemBarsStyle
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import databinding.ActivityTaxNumberExtraInfoBinding
import javax.inject.Inject
import leanplum.LeanplumManager
import leanplumkeys.App_Onboarding_SteuerId_App_ApplyTIN_Link
import taxnumberinfo.TaxNumberExtraInfoViewBinder
import webview.WebViewIntentBuilder

class TaxNumberExtraInfoActivity : StocksActivity() {
    @Inject
    lateinit var webViewIntentBuilder: WebViewIntentBuilder

    @Inject
    lateinit var leanplumManager: LeanplumManager

    private lateinit var viewBinding: ActivityTaxNumberExtraInfoBinding
    private lateinit var viewBinder: TaxNumberExtraInfoViewBinder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binder is created before the layout so the setBindingViewBinder lambda can assign it
        // to the binding during inflation.
        viewBinder = TaxNumberExtraInfoViewBinder()
        viewBinding = setDataBindingContentView(
            R.layout.activity_tax_number_extra_info,
            setBindingViewBinder = { binding: ActivityTaxNumberExtraInfoBinding ->
                binding.viewBinder = viewBinder
            }
        )
        setSystemBarsStyle(rootView = viewBinding.root)

        // The footer TextView is passed in only so createTextSpannable can enable link clicks on
        // it; the text itself reaches the view through the binder rather than being set directly.
        viewBinder.setMoreInfo(
            createTextSpannable(
                textView = viewBinding.footer,
                text = getString(R.string.onboarding_tax_number_info_de_details_footer),
                linkText = getString(R.string.onboarding_tax_number_info_de_details_footer_link),
                action = this::onMoreInfoClick
            )
        )

        // The up arrow is enabled only after the toolbar becomes the support action bar; the
        // null-safe call skips it if no action bar is set.
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun createTextSpannable(
        textView: TextView,
        text: String,
        linkText: String,
        action: () -> Unit
    ): SpannableStringBuilder {
        // Without LinkMovementMethod the TextView would draw the span but never deliver taps to
        // it.
        textView.movementMethod = LinkMovementMethod.getInstance()
        val moreInfoString = SpannableStringBuilder()
        val clickableSpan = LinkClickableSpan(action = action)
        val clickableSpannable = SpannableString(linkText)
        // The span covers the whole link string, from 0 to its length; SPAN_EXCLUSIVE_EXCLUSIVE
        // stops it from growing over text inserted at either edge.
        clickableSpannable.setSpan(
            clickableSpan,
            0,
            clickableSpannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The result is text, then U+202F, then the link, e.g. "Need one?" + narrow space +
        // "Apply", where only "Apply" is clickable.
        moreInfoString.append(text)
        // Narrow no-break space between the text and the link
        moreInfoString.append("\u202f")
        moreInfoString.append(clickableSpannable)
        return moreInfoString
    }

    private fun onMoreInfoClick() {
        val leanplumKey = App_Onboarding_SteuerId_App_ApplyTIN_Link
        // The URL comes from leanplumManager under the ApplyTIN link key rather than from a local
        // string resource.
        val url = leanplumManager.valueOrDefault(leanplumKey)
        startActivity(webViewIntentBuilder.getIntent(this@TaxNumberExtraInfoActivity, url))
    }

    companion object {
        fun newIntent(context: Context): Intent =
            Intent(context, TaxNumberExtraInfoActivity::class.java)
    }

    /**
     * Forwards taps to the supplied lambda and keeps the default link styling except the
     * underline, which updateDrawState turns off after the superclass has applied it.
     */
    class LinkClickableSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}

/*
 * Shows the order overview screen. Its start action returns RESULT_OK to the caller and closes the
 * screen. Its price-list action opens WebViewActivity with the value LeanplumManager returns for
 * Deeplink.App_FeesDocs_Link. onCreate builds the binder with both click callbacks, inflates the
 * layout with that binder, and then sets the price-list label. The label text is built from two
 * string resources, and only the second is tinted.
 */
package com.tormetor.android.stocks.app.order.overview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.webview.WebViewActivity
import kg.Deeplink
import nc.OrderOverviewBinder
import sh.OrderOverviewBinding
import wf.AnalyticsEvents2
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import wf.LeanplumManager
import bh.setDataBindingContentView
import bh.setSystemBarsStyle
import ch.getColor

class OrderOverviewActivity : StocksActivity() {

    companion object {
        fun newIntent(context: Context) = Intent(context, OrderOverviewActivity::class.java)
    }

    /**
     * Both lateinit managers must be assigned before onResume or a price-list click; otherwise
     * reading them throws UninitializedPropertyAccessException.
     */
    lateinit var leanplumManager: LeanplumManager
    lateinit var analyticsManager: AnalyticsManager

    private lateinit var viewBinding: OrderOverviewBinding
    private lateinit var viewBinder: OrderOverviewBinder

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        viewBinder = OrderOverviewBinder(::onStartClick, ::onPriceListClick)
        viewBinding = setDataBindingContentView(R.layout.activity_order_overview) {
            binder = viewBinder
        }
        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // This must run after setDataBindingContentView, because getPriceListText reads
        // viewBinding.priceListLabel.
        viewBinder.setPriceListLabel(getPriceListText())
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.sendScreen(AnalyticsEvents2.OrderOverviewScreen())
    }

    private fun getPriceListText() = viewBinding.priceListLabel.run {
        // This is a side effect on the label view itself, separate from the text the function
        // returns.
        movementMethod = LinkMovementMethod()
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(getString(R.string.order_preview_check_out))
        spannableStringBuilder.append(" ")
        val linkColor = getColor(theme, R.attr.colorPrimary)
        val linkColorSpan = ForegroundColorSpan(linkColor)
        // The start is taken after the space is appended, so the color covers only the price-list
        // words. For example, a 9-character first string puts the start at 10.
        val startIndex = spannableStringBuilder.length
        spannableStringBuilder.append(getString(R.string.order_preview_price_list))
        // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span's start takes the color and
        // text appended at its end does not.
        spannableStringBuilder.setSpan(
            linkColorSpan,
            startIndex,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        SpannedString(spannableStringBuilder)
    }

    private fun onPriceListClick() {
        val intent = WebViewActivity.newIntent(
            this,
            leanplumManager.valueOrDefault(Deeplink.App_FeesDocs_Link)
        )
        startActivity(intent)
    }

    private fun onStartClick() {
        // RESULT_OK tells the caller that the user chose to start, and finish closes this screen.
        setResult(RESULT_OK)
        finish()
    }
}

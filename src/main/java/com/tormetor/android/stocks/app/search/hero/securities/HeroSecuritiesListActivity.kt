/*
 * Shows a list of securities for one hero category, taking the type and an optional slug from the
 * launching intent and giving them to a view model built through an assisted factory. onCreate
 * binds the layout to that view model and its adapter, then watches one-shot events from the view
 * model to show a retry alert, open a product profile, open the ETF explainer or view a dividends
 * link. The header text comes from the view model's header details and may carry a tappable
 * read-more span. Quote subscriptions run only while the screen is resumed.
 */
package com.tormetor.android.stocks.app.search.hero.securities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import bg.AssistedViewModelFactory
import bh.getStatusBarTopInset
import bh.setDataBindingContentView
import bh.setSystemBarsStyleForCollapsibleHeader
import bh.unbox
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.etf.about.AboutEtfsActivity
import com.tormetor.android.stocks.app.product.ProductProfileActivity
import fh.doOnOnApplyWindowInsets
import app.money.format.MoneyFormatter as NumberFormats
import javax.inject.Inject
import kotlinx.coroutines.launch
import sh.ActivityHeroSecuritiesListBinding
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import wf.LeanplumManager
import yd.HeroSecuritiesAdapter
import yd.HeroSecuritiesViewModelFactory
import yd.OpenProductInfo

class HeroSecuritiesListActivity : StocksActivity() {

    companion object {
        private const val ARG_TYPE = "arg_type"
        private const val ARG_HERO_SLUG = "arg_hero_slug"

        /**
         * The type is stored as a serializable extra. It is read back both when the view model is
         * created and when the read-more span is tapped.
         */
        fun newIntent(context: Context, type: HeroSecuritiesViewModel.Type, slug: String? = null): Intent =
                Intent(context, HeroSecuritiesListActivity::class.java).apply {
                    putExtra(ARG_TYPE, type)
                    putExtra(ARG_HERO_SLUG, slug)
                }
    }

    private lateinit var viewBinding: ActivityHeroSecuritiesListBinding
    @Inject
    lateinit var numberFormats: NumberFormats
    @Inject
    lateinit var viewModelFactory: HeroSecuritiesViewModelFactory
    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * The view model is created on first access. Both extras are then copied into the bundle
     * passed to the factory, and a missing slug is passed as null.
     */
    internal val viewModel by viewModels<HeroSecuritiesViewModel> {
        AssistedViewModelFactory(viewModelFactory, this, bundleOf(
                ARG_TYPE to intent.getSerializableExtra(ARG_TYPE),
                ARG_HERO_SLUG to intent.getStringExtra(ARG_HERO_SLUG)
        ))
    }

    /**
     * The adapter is first touched inside the binding block in onCreate, after the view model has
     * already been assigned to the binding.
     */
    val adapter by lazy { HeroSecuritiesAdapter(numberFormats, viewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setDataBindingContentView(R.layout.activity_hero_securities_list) {
            viewModel = this@HeroSecuritiesListActivity.viewModel
            lifecycleOwner = this@HeroSecuritiesListActivity
            recyclerView.adapter = adapter
        }.also {
            setSystemBarsStyleForCollapsibleHeader(this, it.root)
            setSupportActionBar(it.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        viewModel.loadError.observe(this) { event ->
            event?.contentIfNotHandled?.let {
                // A reload happens only when the alert's main action is chosen. Any other result
                // leaves the screen as it is.
                launch {
                    if (showErrorAlert(it, AlertStyle.Retry) == AlertAction.ACTION) {
                        viewModel.loadData()
                    }
                }
            }
        }
        viewModel.eventShowSecurity.observe(this) { event ->
            event?.contentIfNotHandled?.let { startStockDetails(it) }
        }
        viewModel.eventOpenEtfInfo.observe(this) { event ->
            event?.contentIfNotHandled?.let { startActivity(AboutEtfsActivity.newIntent(this)) }
        }
        viewModel.headerDetails.observe(this) { setHeaderDescription(it) }

        viewModel.eventOpenDividendInfo.observe(this) { event ->
            event?.contentIfNotHandled?.let { linkToDividendsInfo ->
                Intent(Intent.ACTION_VIEW).also {
                    // A link that fails to parse is only logged, and the intent is started either
                    // way.
                    try {
                        it.data = Uri.parse(linkToDividendsInfo)
                    } catch (e: Exception) {
                        logger.d("Failed to parse Dividends blog link from LP", e)
                    }
                    startActivity(it)
                }
            }
        }
        viewBinding.toolbarImage.doOnOnApplyWindowInsets { insets ->
            // The collapsed header's toolbar image space is extended by the status bar's height
            val statusBarTopInset = getStatusBarTopInset(window, insets)
            // Only the collapsed constraint set is resized. Its toolbar image height is the status
            // bar inset plus the collapsed header dimension; for example, a 24 px inset and a 56
            // px dimension give 80 px.
            viewBinding.motionLayout.getConstraintSet(R.id.collapsed)?.apply {
                constrainHeight(
                        R.id.toolbar_image,
                        statusBarTopInset + this@doOnOnApplyWindowInsets.resources.getDimension(R.dimen.collapsed_header_height).toInt()
                )
            }
        }
        lifecycleScope.launch {
            // The block is cancelled when the screen leaves RESUMED and starts again on the next
            // resume, so subscriptions never outlive the resumed state.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.subscribeToQuoteSubscriptions()
            }
        }
    }

    /**
     * Checks its cases in order. A rich description wins outright. Without a read-more CTA, the
     * plain description is shown, or the method returns if there is none. Otherwise the full
     * description gets a clickable span over the CTA text.
     */
    private fun setHeaderDescription(header: HeroSecuritiesViewModel.HeroHeaderDetails) {
        when {
            header.richDescription != null -> {
                viewBinding.description.setText(header.richDescription, TextView.BufferType.SPANNABLE)
                // A LinkMovementMethod is needed for the TextView to pass taps to its clickable
                // spans.
                viewBinding.description.movementMethod = LinkMovementMethod()
            }
            header.readMoreCta == null -> viewBinding.description.text = unbox(this, header.description ?: return)
            else -> header.fullDescription()?.let { unbox(this, it) }?.let { descriptionString ->
                val readMoreCtaText = unbox(this, header.readMoreCta)
                val readMore = header.readMore ?: return
                // The CTA text is searched for from where the read-more text starts. For "Big
                // firms. Learn more", read-more "Learn more" is found at 11, CTA "more" at 17, and
                // the span covers 17 to 21.
                val readMoreCtaStartPosition = descriptionString.indexOf(
                        readMoreCtaText,
                        descriptionString.indexOf(unbox(this, readMore))
                )

                val span = object: ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The type is read from the intent extras rather than from the view model.
                        val heroSecuritiesType = intent.getSerializableExtra(ARG_TYPE) as HeroSecuritiesViewModel.Type
                        viewModel.onDescriptionClick(heroSecuritiesType)
                    }
                }
                val spanBuilder = SpannableStringBuilder()
                spanBuilder.append(descriptionString)
                // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start is included in the
                // span, while text inserted at its end is not.
                spanBuilder.setSpan(span, readMoreCtaStartPosition, readMoreCtaStartPosition + readMoreCtaText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                // SpannedString makes an immutable copy of the builder's text and spans.
                viewBinding.description.text = SpannedString(spanBuilder)
                viewBinding.description.movementMethod = LinkMovementMethod()
            }
        }
    }

    private fun startStockDetails(productInfo: OpenProductInfo) {
        ProductProfileActivity.startProductProfile(
            this, supportFragmentManager,
            productInfo.security, productInfo.isOnboarded, productInfo.userCanViewUsStockPrices
        )
    }
}

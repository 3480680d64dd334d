/*
 * Shows the securities suggested for one category, whose id arrives as an intent extra. Data
 * binding, a collapsible toolbar header and a recycler adapter all share one view model. That view
 * model emits load errors and product-open requests as events; the activity turns them into a
 * retry alert or a product profile screen. Data is reloaded and a screen analytics event is sent
 * on every resume. Quote subscriptions run only while the activity is resumed.
 */
package com.tormetor.android.stocks.app.search.forYou

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import bg.AssistedViewModelFactory
import bh.getStatusBarTopInset
import bh.getStringOrLog
import bh.setDataBindingContentView
import bh.setSystemBarsStyleForCollapsibleHeader
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.product.ProductProfileActivity
import fh.doOnOnApplyWindowInsets
import app.money.format.MoneyFormatter as NumberFormats
import kotlinx.coroutines.launch
import sd.SuggestedSecuritiesAdapter
import sd.SuggestedSecuritiesViewModel
import sd.SuggestedSecuritiesViewModelFactory
import sh.SuggestedSecuritiesBinding
import wf.AnalyticsEvents2
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import yd.OpenProductInfo

class SuggestedSecuritiesActivity : StocksActivity() {

    lateinit var numberFormats: NumberFormats

    lateinit var analyticsManager: AnalyticsManager

    lateinit var viewModelFactory: SuggestedSecuritiesViewModelFactory

    /**
     * Read once, on first use, from the extra that newIntent writes; onResume and the retry path
     * both reuse it.
     */
    private val categoryId: String by lazy { intent.getStringOrLog(CATEGORY_ID) }

    /**
     * Built through AssistedViewModelFactory with the injected factory and this activity.
     * viewModelFactory must be set before onCreate first touches viewModel, or the lateinit access
     * throws.
     */
    private val viewModel: SuggestedSecuritiesViewModel by viewModels {
        AssistedViewModelFactory(
            viewModelFactory,
            this
        )
    }

    /**
     * Lazy, so numberFormats must also be assigned before the binding block in onCreate reads
     * adapter.
     */
    val adapter by lazy {
        SuggestedSecuritiesAdapter(
            numberFormats,
            viewModel
        )
    }

    lateinit var viewBinding: SuggestedSecuritiesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setDataBindingContentView(R.layout.activity_suggested_securities) {
            viewModel = this@SuggestedSecuritiesActivity.viewModel
            lifecycleOwner = this@SuggestedSecuritiesActivity
            recyclerView.adapter = adapter
        }

        setSystemBarsStyleForCollapsibleHeader(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        // The margin is the status-bar inset plus the collapsed header height, truncated to an
        // integer. For example, an inset of 63 and a height of 56.7 give 119. That margin is
        // passed to the collapsed constraint set along with the toolbar image id.
        viewBinding.toolbarImage.doOnOnApplyWindowInsets { insets ->
            val margin =
                window.getStatusBarTopInset(insets) + resources.getDimension(R.dimen.collapsed_header_height)
                    .toInt()
            viewBinding.motionLayout.getConstraintSet(R.id.collapsed)?.apply {
                i(R.id.toolbar_image, margin)
            }
        }

        // When getContentIfNotHandled yields null, nothing is shown. Otherwise only an ACTION
        // choice on the retry alert reloads the same category.
        viewModel.loadError.observe(this) { errorEvent ->
            errorEvent?.getContentIfNotHandled()?.let { error ->
                launch {
                    if (showErrorAlert(error, AlertStyle.Retry) == AlertAction.ACTION) viewModel.loadData(categoryId)
                }
            }
        }

        viewModel.eventOpenProductInfo.observe(this) { productEvent ->
            productEvent?.getContentIfNotHandled()?.let { productInfo ->
                startStockDetails(productInfo)
            }
        }

        // repeatOnLifecycle restarts the block on each resume and cancels it on pause, so
        // subscriptions stop while paused.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.subscribeToQuoteSubscriptions()
            }
        }
    }

    /**
     * Runs on every resume, including on return from the product profile, so the list and
     * analytics are refreshed each time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadData(categoryId)
        analyticsManager.sendScreen(AnalyticsEvents2.SuggestedSecurities(categoryId))
    }

    private fun startStockDetails(productInfo: OpenProductInfo) {
        ProductProfileActivity.startProductProfile(
            this,
            supportFragmentManager,
            productInfo.security,
            productInfo.isOnboarded,
            productInfo.userCanViewUsStockPrices
        )
    }

    companion object {

        private const val CATEGORY_ID = "category_id"

        /**
         * Stores the id under CATEGORY_ID, the key that categoryId reads back.
         */
        fun newIntent(context: Context, categoryId: String): Intent {
            return Intent(context, SuggestedSecuritiesActivity::class.java).apply {
                putExtra(CATEGORY_ID, categoryId)
            }
        }
    }
}

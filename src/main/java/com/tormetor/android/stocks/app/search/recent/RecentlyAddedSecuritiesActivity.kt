/*
 * Shows a list of recently added securities, with a header list and a product list both driven by
 * one view model. onCreate binds the layout to that view model, attaches both adapters, and
 * observes its navigation and load-error events. It also sets up the toolbar and sizes the
 * collapsed toolbar image to the status bar inset. Price updates run only while the screen is
 * resumed, and onResume sends a screen analytics event.
 */
package com.tormetor.android.stocks.app.search.recent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import bg.AssistedViewModelFactory
import bh.getStatusBarTopInset
import bh.setDataBindingContentView
import bh.setSystemBarsStyleForCollapsibleHeader
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.product.ProductProfileActivity
import fh.doOnOnApplyWindowInsets
import app.money.format.MoneyFormatter as NumberFormats
import javax.inject.Inject
import kotlinx.coroutines.launch
import sh.RecentlyAddedSecuritiesBinding
import com.tormetor.android.stocks.user.core.UserSession
import vf.getUserCanViewUsStockPrices
import vf.isOnboarded
import wf.AnalyticsEvents2
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import zd.RecentlyAddedHeaderAdapter
import zd.RecentlyAddedSecuritiesViewModel
import zd.RecentlyAddedSecuritiesViewModelFactory
import zd.SecurityListAdapter

class RecentlyAddedSecuritiesActivity : StocksActivity() {
    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, RecentlyAddedSecuritiesActivity::class.java)
        }
    }

    @Inject
    lateinit var viewModelFactory: RecentlyAddedSecuritiesViewModelFactory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var numberFormats: NumberFormats

    @Inject
    lateinit var userSession: UserSession

    /**
     * The view model is built lazily from the activity's viewModelStore through
     * AssistedViewModelFactory, so viewModelFactory must already be injected when viewModel is
     * first read in onCreate, or the lateinit access throws.
     */
    private val viewModel: RecentlyAddedSecuritiesViewModel by ViewModelLazy(
        RecentlyAddedSecuritiesViewModel::class,
        { viewModelStore },
        { AssistedViewModelFactory(viewModelFactory, this) }
    )
    private lateinit var viewBinding: RecentlyAddedSecuritiesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = setDataBindingContentView(R.layout.activity_recently_added_securities) {
            viewModel = this@RecentlyAddedSecuritiesActivity.viewModel
        }

        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // push later changes to the views.
        viewBinding.lifecycleOwner = this@RecentlyAddedSecuritiesActivity

        val mainView: View = viewBinding.root
        setSystemBarsStyleForCollapsibleHeader(mainView)

        val recentlyAddedSecuritiesAdapter = SecurityListAdapter(viewModel, numberFormats)
        viewBinding.products.adapter = recentlyAddedSecuritiesAdapter

        val headerAdapter = RecentlyAddedHeaderAdapter(viewModel)
        viewBinding.header.adapter = headerAdapter

        // A null event or an already handled one skips navigation; the onboarding and US price
        // flags are read from the session at the moment the event arrives.
        viewModel.openProductProfileEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { security ->
                ProductProfileActivity.startProductProfile(
                    this,
                    supportFragmentManager,
                    security,
                    userSession.isOnboarded(),
                    userSession.getUserCanViewUsStockPrices(),
                )
            }
        }

        // Only when the user picks the retry alert's action is loadData called again; dismissing
        // the alert leaves the screen as it is.
        viewModel.loadError.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { error ->
                launch {
                    val alertAction = showErrorAlert(error, AlertStyle.Retry)
                    if (alertAction == AlertAction.ACTION) {
                        viewModel.loadData()
                    }
                }
            }
        }

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Forces every binding expression to be evaluated again now that the adapters and toolbar
        // are set.
        viewBinding.invalidateAll()

        // Account for the status bar inset in the collapsed state of the toolbar image
        val toolbarImage = viewBinding.toolbarImage
        toolbarImage.doOnOnApplyWindowInsets { windowInsets ->
            val insetTop = window.getStatusBarTopInset(windowInsets)
            // getConstraintSet may return null, and then nothing changes; for example, a 24 px
            // inset plus a 16 px margin gives the collapsed image a height of 40 px.
            viewBinding.motionLayout.getConstraintSet(R.id.collapsed)?.run {
                val marginTop = resources.getDimension(R.dimen.header_subtitle_top_margin).toInt()
                constrainHeight(R.id.toolbar_image, insetTop + marginTop)
            }
        }

        // Receive price updates only while the screen is resumed
        lifecycleScope.launch {
            // The block is cancelled when the screen drops below RESUMED and started again on each
            // resume, so the subscription stops while paused.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.subscribeToSecurityPriceUpdates()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, so coming back from a product profile sends it again.
        analyticsManager.sendScreen(AnalyticsEvents2.TagDetailsScreen("NewlyAdded"))
    }
}

/*
 * Shows the gainers and losers list with a row of checkable tag filters, with the data coming from
 * GainersLosersViewModel through data binding. Clicks in either adapter go back to the view model
 * or open another screen: product profile, deposit, or search results. Data is reloaded on every
 * resume, and quote subscriptions run only while the screen is resumed. A load error shows a retry
 * alert, and choosing its action reloads.
 */
package com.tormetor.android.stocks.app.search.gainersandlosers.extended

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.product.ProductProfileActivity
import com.tormetor.android.stocks.app.search.results.SearchResultsActivity
import com.tormetor.android.stocks.app.transfer.deposit.DepositLandingActivity
import com.tormetor.android.stocks.domain.model.search.CheckableBasicTag
import com.tormetor.android.stocks.domain.model.security.Security
import databinding.ActivityGainersAndLosersBinding
import viewmodel.AssistedViewModelFactory
import ui.getStatusBarTopInset
import ui.setDataBindingContentView
import ui.setSystemBarsStyleForCollapsibleHeader
import views.doOnOnApplyWindowInsets
import app.money.format.MoneyFormatter as NumberFormats
import javax.inject.Inject
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.launch
import tags.RelevantTagsAdapter
import presentation.GainersLosersAdapter
import viewmodel.ViewModelFactory
import com.tormetor.android.stocks.user.core.UserSession
import session.getUserCanViewUsStockPrices
import session.isOnboarded
import app.analytics.events.AnalyticsEvent
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import analytics.LeanplumManager

class GainersLosersActivity : StocksActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var numberFormats: NumberFormats

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var leanplumManager: LeanplumManager

    /**
     * The factory lambda reads the injected viewModelFactory, so the first access must come after
     * injection, or the lateinit read throws.
     */
    private val viewModel: GainersLosersViewModel by viewModels { AssistedViewModelFactory(viewModelFactory, this) }

    private lateinit var viewBinding: ActivityGainersAndLosersBinding

    private val relevantTagsAdapter by lazy {
        RelevantTagsAdapter(::onTagChecked)
    }

    /**
     * Built on first access and reads the injected numberFormats; onCreate's binding block is the
     * first place it is touched.
     */
    val adapter: GainersLosersAdapter by lazy {
        GainersLosersAdapter(
            context = this,
            numberFormats = numberFormats,
            startStockDetails = ::startStockDetails,
            onValueClick = ::onValueClick,
            onTopUpClick = ::onTopUpClick,
            onPriceSearchClick = ::onPriceSearchClick
        )
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, GainersLosersActivity::class.java)
        }
    }

    // Searches for a random price between 10 and 50
    private fun onPriceSearchClick() {
        // Both bounds are inclusive, so the query is one of 41 strings from "10" to "50".
        startActivity(SearchResultsActivity.newIntent(this, Random.nextInt(IntRange(10, 50)).toString()))
    }

    private fun onTagChecked(tag: CheckableBasicTag) = viewModel.onTagChecked(tag)

    private fun onTopUpClick() = startActivity(DepositLandingActivity.newIntent(this))

    /**
     * The view model decides the next display mode and the adapter is handed the result, which
     * keeps the two in step.
     */
    private fun onValueClick() {
        adapter.displayMode = viewModel.onValueClick()
    }

    private fun startStockDetails(security: Security) {
        ProductProfileActivity.startProductProfile(
            context = this,
            fragmentManager = supportFragmentManager,
            security = security,
            isUserOnboarded = userSession.isOnboarded,
            userCanViewUsStockPrices = userSession.userCanViewUsStockPrices,
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = setDataBindingContentView(R.layout.activity_gainers_and_losers) {
            viewModel = this@GainersLosersActivity.viewModel
            // The lifecycle owner lets LiveData expressions in the layout update the views.
            lifecycleOwner = this@GainersLosersActivity

            recyclerView.adapter = adapter
            relevantTagsRecyclerView.adapter = relevantTagsAdapter
        }
        setSystemBarsStyleForCollapsibleHeader(viewRoot = viewBinding.root)

        // A null event, or one whose content returns null, shows no alert.
        viewModel.loadError.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { error ->
                launch {
                    // The alert suspends until it is dismissed; only the ACTION result reloads,
                    // and any other result leaves the error in place.
                    if (showErrorAlert(error, AlertStyle.Retry) == AlertAction.ACTION) {
                        viewModel.loadData()
                    }
                }
            }
        })

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)

        viewBinding.h()

        // On each insets pass, the status bar top inset plus the header_subtitle_top_margin
        // dimension (truncated to Int) is passed with the toolbar_image id; for example, an inset
        // of 63 and a dimension of 16.5 give 79. Nothing happens if the lookup for R.id.collapsed
        // returns null.
        viewBinding.toolbarImage.doOnOnApplyWindowInsets { insets ->
            val statusbarHeight = window.getStatusBarTopInset(insets)
            viewBinding.collapsingLayout.i(R.id.collapsed)?.let { constraintSet ->
                constraintSet.i(R.id.toolbar_image, statusbarHeight + resources.getDimension(R.dimen.header_subtitle_top_margin).toInt())
            }
        }

        lifecycleScope.launch {
            // The block is cancelled when the screen drops below RESUMED and starts again on the
            // next resume, so subscriptions stop while it is paused.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.subscribeToQuoteSubscriptions()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // onCreate does not load anything, so this call covers the first display and also
        // refreshes the list after returning from the profile, deposit or search screens.
        viewModel.loadData()
        analyticsManager.sendScreen(AnalyticsEvent.TagDetailsScreen("GainersAndLosers"))
    }
}

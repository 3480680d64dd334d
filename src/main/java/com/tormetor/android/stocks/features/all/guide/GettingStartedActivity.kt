/*
 * Hosts the getting-started guide screen. It binds the layout to GettingStartedViewModel and feeds
 * the view model's uiState sections into a RecyclerView adapter. It turns one-shot guide events
 * from the view model into navigation to other screens. Every resume calls reloadData and
 * registers the analytics screen listener, so coming back from a launched screen refreshes the
 * steps. Errors posted by the view model are shown as simple alerts.
 */
package com.tormetor.android.stocks.features.all.guide

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.GettingStartedGuideScreen
import app.binding.GettingStartedBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.assetlist.AssetListActivity
import com.tormetor.android.stocks.features.all.etf.about.AboutEtpsActivity
import com.tormetor.android.stocks.features.all.portfolio.position.PositionNavigator
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingActivity
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GettingStartedActivity : HiltInjectingActivity(16) {

    private lateinit var viewBinding: GettingStartedBinding

    private val viewModel: GettingStartedViewModel by viewModels()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var appNavigator: AppNavigator

    /**
     * Lazy, so the adapter is first built inside the binding block, where the view model is
     * already available to it; the same instance is reused for every later submitList.
     */
    private val adapter by lazy {
        GettingStartedStepsAdapter(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The block runs with the binding as receiver. Setting lifecycleOwner lets LiveData
        // expressions in the layout update themselves without manual observers here.
        viewBinding = setDataBindingContentView<GettingStartedBinding>(
            R.layout.activity_getting_started
        ) {
            viewModel = this@GettingStartedActivity.viewModel
            lifecycleOwner = this@GettingStartedActivity
            recyclerView.adapter = this@GettingStartedActivity.adapter
            // With PREVENT_WHEN_EMPTY, the saved scroll position is restored only once steps
            // have been submitted.
            this@GettingStartedActivity.adapter.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        // The toolbar must be installed as the support action bar before supportActionBar is
        // non-null and the up arrow can be enabled.
        with(viewBinding) {
            setSystemBarsStyle(this@GettingStartedActivity, this.root, true)
            setSupportActionBar(this.toolbar)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // Each event is handled only once
        viewModel.events.observe(this) { event ->
            event?.take()?.let { guideState ->
                when (guideState) {
                    is GuideStateCompleted -> startOnboarding()

                    is GuideStateIdle -> startActivity(DepositLandingActivity.createIntent(this, false))

                    is OpenMostTradedStocks -> {
                        // The slug from the event's contentful data picks which asset list the new
                        // screen opens.
                        startActivity(
                            AssetListActivity.createIntent(
                                this,
                                guideState.contentful.slug
                            )
                        )
                    }

                    is GuideStateShown -> {
                        startActivity(
                            PositionNavigator.createSearchResultsIntent(this)
                        )
                    }

                    is GuideStateOpenEtfs -> {
                        // A first-time ETF visit goes to the ETP intro screen. Otherwise it goes
                        // straight to the ETF asset list.
                        if (guideState.firstTimeEtf) {
                            startActivity(AboutEtpsActivity.createIntent(this, SecurityType.ETF))
                        } else {
                            startActivity(AssetListActivity.createEtfsIntent(this))
                        }
                    }

                    is GuideStateDismissed -> appNavigator.openSavingsPlanMain(null)

                    else -> {}
                }
            }
        }

        // Any exception that is not a UserPresentableException, such as a plain IOException, is
        // replaced by one carrying the generic HTTP error title, so the alert always has
        // presentable text.
        viewModel.errors.observe(this) { event ->
            event?.take()?.let { exception ->
                launch {
                    showErrorAlert(
                        exception as? UserPresentableException ?: UserPresentableException(
                            getString(R.string.http_error_generic_title)
                        ), AlertStyle.Simple()
                    )
                }
            }
        }

        lifecycleScope.launch {
            // Collection runs only while the activity is resumed and restarts on each resume.
            // Together with reloadData in onResume, the list gets fresh sections after returning
            // to this screen.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.asFlow().collect { adapter.submitList(it.sections) }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not just the first, so steps completed on other screens are
        // reflected here.
        viewModel.reloadData()
        analyticsManager.setEventListener(GettingStartedGuideScreen())
    }

    private fun startOnboarding() {
        // Launched in lifecycleScope, so the onboarding call is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            appNavigator.showOnboardingAsync()
        }
    }

    companion object {
        /**
         * The intent carries no extras; the screen loads all of its content through the view
         * model.
         */
        fun getIntent(context: android.content.Context): android.content.Intent =
            android.content.Intent(context, GettingStartedActivity::class.java)
    }
}

/*
 * Shows the getting-started guide as a list and sends the user to whichever screen a guide item
 * asks for. onCreate binds the layout to GuideViewModel and to a GuideAdapter built on that same
 * view model, then observes the view model's navigation and load-error events. Each navigation
 * event opens one destination activity, except onboarding, which runs through
 * OnboardingCoordinator behind a loading dialog and can be retried after an HTTP error. Data is
 * reloaded on every resume, and while the screen is resumed each emission of the user state flow
 * rebuilds the guide.
 */
package com.tormetor.android.stocks.app.guide

import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.tormetor.android.domain.UserPresentableException
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.autoinvest.AutoInvestLandingActivity
import com.tormetor.android.stocks.app.etf.about.AboutEtfsActivity
import com.tormetor.android.stocks.app.onboarding.pending.ApplicationPendingActivity
import com.tormetor.android.stocks.app.search.hero.securities.HeroSecuritiesListActivity
import com.tormetor.android.stocks.app.search.hero.securities.HeroSecuritiesViewModel
import com.tormetor.android.stocks.app.search.results.SearchResultsActivity
import com.tormetor.android.stocks.app.transfer.deposit.DepositLandingActivity
import com.tormetor.android.stocks.common.account.UserStatusDataController
import app.binding.GettingStartedBinding
import guide.GuideAdapter
import guide.GuideNavigationEvent
import guide.GuideViewModel
import guide.GuideViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import loading.LoadingFragment
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import ui.setDataBindingContentView
import ui.setSystemBarsStyle
import viewmodel.AssistedViewModelFactory

class GettingStartedActivity : StocksActivity() {
    private lateinit var viewBinding: GettingStartedBinding

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var viewModelFactory: GuideViewModelFactory

    @Inject
    lateinit var userStatusDataController: UserStatusDataController

    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    /**
     * The injected factory is wrapped with this activity, so the view model is scoped to the
     * activity and outlives configuration changes.
     */
    private val viewModel: GuideViewModel by viewModels { AssistedViewModelFactory(viewModelFactory, this) }

    /**
     * Lazy, so the adapter is first built inside the binding block in onCreate, where it shares
     * the same view model as the layout.
     */
    val adapter: GuideAdapter by lazy { GuideAdapter(viewModel) }

    companion object {

        fun newIntent(context: Context) = Intent(context, GettingStartedActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting lifecycleOwner lets LiveData-backed expressions in the layout refresh while the
        // activity is active.
        viewBinding = setDataBindingContentView(R.layout.activity_getting_started) {
            viewModel = this@GettingStartedActivity.viewModel
            lifecycleOwner = this@GettingStartedActivity

            recyclerView.adapter = adapter
            // PREVENT_WHEN_EMPTY restores the saved scroll position only once the guide items
            // have loaded.
            adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Every case of GuideNavigationEvent is handled here, so a new event type needs a new
        // branch.
        viewModel.navigationEvent.observe(this) { event ->
            event?.contentIfNotHandled?.let { action ->
                when(action) {
                    is GuideNavigationEvent.StartOnboarding -> {
                        startOnboarding()
                    }
                    is GuideNavigationEvent.ApplicationPending -> {
                        startActivity(ApplicationPendingActivity.newIntent(this))
                    }
                    is GuideNavigationEvent.Deposit -> {
                        startActivity(DepositLandingActivity.newIntent(this))
                    }
                    is GuideNavigationEvent.Etf -> {
                        // A user seeing ETFs for the first time gets the explanatory screen;
                        // anyone else goes straight to the ETF list.
                        if (action.firstTimeEtf) {
                            startActivity(AboutEtfsActivity.newIntent(this))
                        } else {
                            startActivity(HeroSecuritiesListActivity.newIntent(this, HeroSecuritiesViewModel.HeroSecuritiesType.ETF))
                        }

                    }
                    is GuideNavigationEvent.AutoInvest -> {
                        startActivity(AutoInvestLandingActivity.newIntent(this))
                    }
                    is GuideNavigationEvent.Contentful -> {
                        // Contentful items reuse the hero securities list, passing the item's slug
                        // as the third argument to select its content.
                        startActivity(
                            HeroSecuritiesListActivity.newIntent(
                                this,
                                HeroSecuritiesViewModel.HeroSecuritiesType.CONTENTFUL,
                                action.contentful.slug
                            )
                        )
                    }
                    is GuideNavigationEvent.SearchResults -> {
                        startActivity(SearchResultsActivity.newIntent(this))
                    }
                }
            }
        }

        // A load error is shown in a simple alert inside a coroutine, because showErrorAlert is
        // called from a coroutine here.
        viewModel.loadError.observe(this) { event ->
            event?.contentIfNotHandled?.let { error ->
                launch {
                    showErrorAlert(
                        error as? UserPresentableException ?: UserPresentableException(
                            getString(R.string.http_error_generic_title)
                        ),
                        AlertStyle.Simple()
                    )
                }
            }
        }

        // Registers the controller as an observer, so it receives this activity's lifecycle
        // callbacks.
        lifecycle.addObserver(userStatusDataController)
        lifecycleScope.launch {
            // Reload the getting started guide whenever the user state changes
            // while the screen is resumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.userStateFlow.collect {
                    viewModel.updateGettingStartedGuide()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not just the first, so the guide reflects changes made on screens
        // opened from it.
        viewModel.loadData()
        analyticsManager.sendScreen(AnalyticsEvents.ScreenView())
    }

    private fun startOnboarding() {
        // The loading dialog covers the screen while the coordinator works out and opens the next
        // onboarding step.
        val dialog = LoadingFragment.newInstance()
        dialog.show(supportFragmentManager, "TransparentLoadingFragment")

        manageCoroutine {
            try {
                onboardingCoordinator.navigateNextStep(this@GettingStartedActivity)
            } catch (error: HttpError) {
                // Only HttpError is caught; if the user picks the retry action, startOnboarding
                // runs again and shows a new loading dialog before this attempt's finally block
                // dismisses the old one.
                when (showErrorAlert(error, AlertStyle.Retry)) {
                    AlertAction.ACTION -> startOnboarding()
                    else -> {}
                }
            } finally {
                // Lifecycle states are ordered, so only RESUMED is greater than STARTED. If the
                // activity was paused while the coordinator ran (state STARTED or lower), the
                // dialog is left in place.
                if (lifecycle.currentState > Lifecycle.State.STARTED) {
                    dialog.dismiss()
                }
            }
        }
    }
}

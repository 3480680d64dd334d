/*
 * Hosts a Compose search screen for savings plans and turns the view model's outputs into dialogs
 * and navigation. Each unconsumed error shows a retry alert: retrying reloads the current tab, and
 * any other answer leaves the screen. Stock navigation events open the product profile through an
 * activity launcher. Each selection, collected only while the view is resumed, is posted as a
 * fragment result before the screen pops, or goes forward to setup when it cannot pop. System back
 * and the screen's back action share one handler.
 */
package com.tormetor.android.stocks.features.raltatec.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.BaseAlertFragment.Companion.showRetryAlert
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException
import com.tormetor.android.stocks.R
import android.os.Bundle as ResultBundle
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.HiltInjectedFragment
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import com.tormetor.android.stocks.ui.theme.BuxTheme
import app.analytics.events.InvestmentPlanSearchScreen
import intents.ProductProfileIntentBuilder
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SavingsPlanSearchFragment : HiltInjectedFragment(14) {

    @Inject lateinit var analyticsManager: AnalyticsManager

    @Inject lateinit var productProfileIntentBuilder: ProductProfileIntentBuilder

    @Inject lateinit var appNavigator: AppNavigator

    private val viewModel: SavingsPlanSearchViewModel by viewModels()

    /**
     * Created as a property initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val productProfileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView =
            ComposeView(requireContext()).apply {
                // Disposes the composition with the fragment's view rather than the fragment, so
                // each recreated view builds a fresh composition.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    BuxTheme {
                        SavingsPlanSearchScreen(
                            viewModel = viewModel,
                            appNavigator = appNavigator,
                            onBackClick = ::onBackClick
                        )
                    }
                }
            }

        // Observed with the view lifecycle owner, so the observer goes away with the view and is
        // attached again when the view is recreated.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { value ->
            // A value not yet handled; a load failure may carry no HTTP error.
            value?.takeUnless { it.consumed }?.let { once ->
                val error = once.take()
                viewLifecycleOwner.lifecycleScope.launch {
                    // A null error falls back to a generic message, so the alert always has text
                    // to show.
                    when (showRetryAlert(error ?: UserPresentableException(getString(R.string.generic_failure_reason)))) {
                        // Only ACTION retries; any other result, such as dismissing the alert,
                        // navigates up.
                        AlertResult.ACTION -> viewModel.loadCurrentTab()
                        else -> findNavController().navigateUp()
                    }
                }
            }
        }

        // Only NavigateToStock events act here; the safe cast turns a null value or any other
        // event into a no-op.
        viewModel.eventLiveData.observe(viewLifecycleOwner) { value ->
            (value?.take() as? NavigateToStock)?.let { navigateToStock ->
                productProfileLauncher.launch(
                    productProfileIntentBuilder.createProductProfileIntent(
                        requireActivity(),
                        navigateToStock.item,
                        navigateToStock.action
                    )
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed and restarts on each resume;
            // collectLatest cancels an unfinished block when a newer state arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.selectedState.collectLatest {
                    // The result is set before navigating up so the previous destination can read
                    // it; both keys must match the listener's. The items are copied into an
                    // ArrayList because putParcelableArrayList takes that type.
                    setFragmentResult(
                        "items_result",
                        ResultBundle().apply { putParcelableArrayList("items", ArrayList(it.items)) }
                    )
                    // navigateUp returns false when there is no entry to pop, for example when
                    // this is the start destination, so the selected state is carried forward to
                    // setup instead.
                    if (!findNavController().navigateUp()) {
                        findNavController()
                            .navigate(ActionSearchToSetup(it))
                    }
                }
            }
        }

        // Tied to the view lifecycle, so the callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackClick()
        }
        return composeView
    }

    // Pops this screen, or closes the activity when there is nothing to go back to.
    private fun onBackClick() {
        if (!findNavController().navigateUp()) {
            requireActivity().finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the listener is set again each time the screen returns to the
        // foreground, for example after the product profile activity closes.
        analyticsManager.setEventListener(InvestmentPlanSearchScreen())
    }
}

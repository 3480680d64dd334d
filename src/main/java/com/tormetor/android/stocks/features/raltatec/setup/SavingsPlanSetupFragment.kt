/*
 * Runs the Compose setup screen for a savings plan and wires it to a view model shared across the
 * edit plan navigation graph. In onCreate it registers fragment result listeners that turn
 * returned plan items or a chosen payment method into view model state. Once the view exists, it
 * collects view model events while resumed and maps them to alerts. A separate collector handles
 * navigation requests, and the back button pops the nav back stack.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import app.analytics.events.InvestmentPlanSetupScreen
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.core.os.BundleCompat
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.HiltInjectedFragment
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import com.tormetor.android.stocks.common.app.BaseAlertFragment.Companion.showRetryAlert
import com.tormetor.android.stocks.ui.theme.BuxTheme
import kotlinx.coroutines.launch
import app.raltatec.navigation.DeletePlanTimeoutEvent
import app.raltatec.navigation.ErrorState
import app.raltatec.navigation.OpenPaymentLanding
import app.raltatec.navigation.OpenReview
import app.raltatec.navigation.PlanLoadResult

@AndroidEntryPoint
class SavingsPlanSetupFragment : HiltInjectedFragment(16) {

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    // Shared with the other screens of the edit plan navigation graph
    internal val viewModel: SavingsPlanSetupViewModel by hiltNavGraphViewModels(R.id.edit_plan_nav_graph)

    /**
     * Copies plan, config and draftId from the event unchanged into the generated action, so the
     * payment landing screen works on the same draft.
     */
    internal fun navigateToSelectPlan(event: OpenPaymentLanding) {
        findNavController().navigate(
            ActionSetupToPaymentMethodLanding(
                event.plan,
                event.config,
                event.draftId,
            ),
        )
    }

    internal fun navigateToConfirmPlan(event: OpenReview) {

        findNavController().navigate(
            ActionSetupToReview(
                event.plan,
                event.config,
                event.draftId,
            )
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate instead of per view, so one listener per fragment instance
        // survives view recreation while this screen sits on the back stack.
        setFragmentResultListener("items_result") { _, bundle ->
            val items: List<InvestmentItem> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList("items", InvestmentItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<InvestmentItem>("items")
            } ?: emptyList()

            // Sums each item's amountToInvest.amount, e.g. 10.00 and 25.50 give 35.50, always
            // labelled EUR whatever currency the items carry.
            val total = BigMoney(
                "EUR",
                2,
                items.fold(BigDecimal.ZERO) { acc, item ->
                    acc.add(item.amountToInvest.amount)
                },
            )
            // Writes the built items and the formatted total into the view model's
            // SavedStateHandle under "plan_items" and "total", so screens reading those keys pick
            // up the new values.
            viewModel.buildEditableItems(items, total).also { editable ->
                viewModel.savedStateHandle["plan_items"] = editable
                viewModel.savedStateHandle["total"] = viewModel.formatMoney(total)
            }
        }

        setFragmentResultListener("selector_result") { _, bundle ->
            val selected = BundleCompat.getParcelable(bundle, "selected_method", PlanPaymentMethod::class.java)
            // Nothing changes when the bundle lacks a "selected_method" parcelable; otherwise the
            // method is applied with null as the second argument.
            selected?.let { viewModel.setPaymentMethod(it, null) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle rather than the fragment's, so
            // it is disposed when the view is destroyed, even while the fragment stays on the back
            // stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BuxTheme {
                    SavingsPlanContent(
                        viewModel = viewModel,
                        navigationManager = appNavigator,
                        onNameChange = viewModel::modifyName,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so returning from another screen makes this screen the analytics
        // event listener again.
        analyticsManager.setEventListener(InvestmentPlanSetupScreen())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view resumes and is cancelled on pause. handleError
            // launches its alert in lifecycleScope, so an open alert is not cancelled with the
            // collector.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.events
                    .collectLatest { result ->
                        handleError(lifecycleOwner, Lifecycle.State.RESUMED, result)
                    }
            }
        }
        // Navigation requests are followed while the view is resumed.
        lifecycleOwner.lifecycleScope.launch {
            SavingsPlanSetupFragmentLifecycleCollector(this@SavingsPlanSetupFragment).collect(lifecycleOwner, Lifecycle.State.RESUMED)
        }

        // Bound to viewLifecycleOwner, so the callback is removed with the view and does not stack
        // up across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    /**
     * Only ErrorState and DeletePlanTimeoutEvent produce UI; every other PlanLoadResult is
     * ignored. Each alert runs in its own coroutine, so handling one event never blocks the next.
     */
    private fun handleError(lifecycleOwner: LifecycleOwner, minState: Lifecycle.State, error: PlanLoadResult) {
        lifecycleOwner.lifecycleScope.launch {
            run {
                when (error) {
                    is ErrorState -> {
                        launch {
                            // Suspends until the alert is dismissed; only the ACTION result
                            // deletes the plan, and any other result leaves it untouched.
                            val value = showRetryAlert(error.httpError)
                            if (value == AlertResult.ACTION) {
                                viewModel.deletePlan()
                            }
                        }
                    }
                    DeletePlanTimeoutEvent -> {
                        launch {
                            // Shows the generic failure text instead of details from the timeout,
                            // because DeletePlanTimeoutEvent carries no error of its own.
                            val exception = UserPresentableException(getString(R.string.generic_failure_reason))
                            showAlertForError(exception, AlertStyle.Simple(), null)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}

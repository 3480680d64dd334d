/*
 * Turns each alert from the fragment's view model into a navigation step: a destination from the
 * nav graph, a dialog, closing the activity, or the ETF risk test. repeatOnLifecycle runs the
 * collection only while the owner is at least at the given state; it cancels the collection when
 * the owner drops below that state and starts it again when the owner returns. For a payment
 * landing or review alert that asks for the risk test, it registers SavingsPlanResultListener
 * before opening the test, so that listener handles the next step.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.tormetor.android.stocks.R
import kotlinx.coroutines.launch
import app.raltatec.navigation.OpenAddAssetScreen
import app.raltatec.navigation.OpenMandate
import app.raltatec.navigation.OpenPaymentLanding
import app.raltatec.navigation.OpenPaymentMethodBottomSheet
import app.raltatec.navigation.OpenReview
import app.raltatec.navigation.QuadStateSingleton
import app.raltatec.navigation.SingleStateObject

class SavingsPlanSetupFragmentLifecycleCollector(private val fragment: SavingsPlanSetupFragment) {
    /**
     * This call suspends until the owner's lifecycle is destroyed, so it must run in a coroutine
     * that can wait that long.
     */
    suspend fun collect(owner: LifecycleOwner, lifecycle: Lifecycle.State) {
        owner.repeatOnLifecycle(lifecycle) {
            launch {
                fragment.viewModel.alerts.collect { alert ->
                    when (alert) {
                        is OpenAddAssetScreen -> fragment.findNavController().navigate(
                            ActionSetupToSearch(alert.state)
                        )
                        // The ETF risk test is shown first; the listener continues once it is dismissed
                        is OpenPaymentLanding -> if (alert.showEtfRiskTest) {
                            // The listener is registered before the test opens so the
                            // "ETF_ON_DISMISS_REQUEST" result cannot arrive unheard. A new
                            // registration for the same key replaces the old one, and it is tied
                            // to the activity's lifecycle.
                            fragment.requireActivity().supportFragmentManager.setFragmentResultListener(
                                "ETF_ON_DISMISS_REQUEST",
                                fragment.requireActivity(),
                                SavingsPlanResultListener(fragment, alert, 0)
                            )
                            fragment.appNavigator.openRiskTest(fragment.childFragmentManager)
                        } else fragment.navigateToSelectPlan(alert)
                        is OpenReview -> if (alert.showEtfRiskTest) {
                            // This matches the payment landing branch, except that it passes 1
                            // instead of 0 and carries the review alert.
                            fragment.requireActivity().supportFragmentManager.setFragmentResultListener(
                                "ETF_ON_DISMISS_REQUEST",
                                fragment.requireActivity(),
                                SavingsPlanResultListener(fragment, alert, 1)
                            )
                            fragment.appNavigator.openRiskTest(fragment.childFragmentManager)
                        } else fragment.navigateToConfirmPlan(alert)
                        // The QuadStateSingleton values are matched by identity: THIRD opens the
                        // delete dialog, FIRST the save draft dialog.
                        QuadStateSingleton.THIRD -> fragment.findNavController().navigate(
                            ActionOnlyNavDirections(R.id.action_setup_to_deleteDialog)
                        )
                        // SECOND closes the whole hosting activity rather than popping a single
                        // destination.
                        QuadStateSingleton.SECOND -> fragment.requireActivity().finish()
                        is SingleStateObject -> fragment.findNavController().navigate(
                            ActionOnlyNavDirections(R.id.action_setup_to_confirmQuit)
                        )
                        QuadStateSingleton.FIRST -> fragment.findNavController().navigate(
                            ActionOnlyNavDirections(R.id.action_setup_to_saveDraftDialog)
                        )
                        is OpenPaymentMethodBottomSheet -> fragment.findNavController().navigate(
                            ActionSetupToPaymentMethodSelector(
                                alert.initialTotalAmount,
                                alert.totalAmount,
                                alert.config
                            )
                        )
                        // FOURTH pops this destination through navigateUp instead of opening a new
                        // one.
                        QuadStateSingleton.FOURTH -> fragment.findNavController().navigateUp()
                        is OpenMandate -> fragment.findNavController().navigate(
                            ActionSetupToPaymentMethodMandate(
                                alert.bankAccountDetails,
                                alert.mandate
                            )
                        )
                    }
                }
            }
        }
    }
}

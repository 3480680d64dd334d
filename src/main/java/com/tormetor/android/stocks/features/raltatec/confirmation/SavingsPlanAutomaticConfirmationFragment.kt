/*
 * Shows the confirmation screen for the automated payment method passed in as a navigation
 * argument. Each time the view is created, onCreateView registers an analytics event, adds a
 * back-press callback to the activity's dispatcher and hosts the Compose screen. The mandate click
 * runs goToMandate, which navigates to the mandate fragment. A single lazily created callback
 * serves both the system back button and the screen's back action. onDestroyView unregisters that
 * callback so it does not outlive the view.
 */
package com.tormetor.android.stocks.features.raltatec.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.events.OrderFlowInputEvent
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.hasBankAccountDetails
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.HiltInjectedFragment
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import com.tormetor.android.stocks.ui.theme.BuxTheme
import androidx.compose.foundation.layout.systemBarsPadding
import javax.inject.Inject

/**
 * Fragment showing the automatic payment method confirmation screen.
 */
class SavingsPlanAutomaticConfirmationFragment : HiltInjectedFragment(8) {
    /**
     * Arguments are read on access, so each use sees the arguments bundle the fragment was created
     * with.
     */
    private val navArgsDelegate: SavingsPlanAutomaticConfirmationFragmentArgs by navArgs()

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View? {
        // Runs on every view creation, before any UI is built.
        analyticsManager.setEventListener(OrderFlowInputEvent())
        return ComposeView(
            context = requireContext()
        ).also { composeView ->
            requireActivity().onBackPressedDispatcher.addCallback(confirmationBackPress)
            // Ties disposal of the composition to the destruction of the fragment's view
            // lifecycle, not to when the view is detached.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                BuxTheme {
                    Scaffold(
                        modifier = Modifier.systemBarsPadding(),
                        scaffoldState = rememberScaffoldState()
                    ) { paddingValues ->
                        val automatedMethod = navArgsDelegate.automatedMethod
                        // The same details are checked again by goToMandate when it decides
                        // whether to navigate.
                        val hasBankAccountDetails = automatedMethod.hasBankAccountDetails()
                        // Throws IllegalArgumentException if the mandate has no id, because the
                        // screen takes a non-null String.
                        val mandateId = requireNotNull<String>(value = automatedMethod.mandate.id)
                        // The back action uses the same callback as the system back button, so
                        // both go through one path.
                        SavingsPlanAutomaticConfirmationScreen(
                            modifier = Modifier.Companion.padding(paddingValues = paddingValues),
                            hasBankAccountDetails = hasBankAccountDetails,
                            mandateId = mandateId,
                            onMandateClicked = ::goToMandate,
                            onConnectBankClicked = {},
                            onBackPressed = confirmationBackPress::handleOnBackPressed
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Without this call the callback stays registered after the view is gone. The lazy
        // instance is kept, so the next onCreateView adds the same object again.
        confirmationBackPress.remove()
        super.onDestroyView()
    }

    private fun goToMandate() {
        // Does nothing if the method has no bank account details.
        val bankAccountDetails = navArgsDelegate.automatedMethod.bankAccountDetails ?: return
        val mandate = navArgsDelegate.automatedMethod.mandate
        val direction = ActionToPaymentMethodMandateFragment(bankAccountDetails, mandate)

        findNavController().navigate(direction)
    }

    /**
     * Built on first access in onCreateView, when an activity is available. One instance lasts as
     * long as the fragment, across view recreations.
     */
    private val confirmationBackPress by lazy {
        ConfirmationBackPressCallback(requireActivity(), appNavigator)
    }
}

/*
 * Shows a Compose landing screen for the savings plan's payment method and, on continue, routes
 * onward based on the navigation arguments. onCreateView wraps the screen in the theme and a top
 * bar whose close icon pops the back stack. The continue callback is goToNextScreen, which looks
 * up the plan's method in the config through findSelectedMethod and picks a destination. Both
 * destinations receive the same plan, config and draft id, so those arguments pass through
 * unchanged.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.hasBankAccountDetails
import com.tormetor.android.stocks.common.utils.format.currency.format
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.HiltInjectedFragment
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon
import androidx.compose.foundation.layout.systemBarsPadding
import dagger.hilt.android.AndroidEntryPoint
import app.analytics.events.OrderFlowReviewEvent
import app.money.format.LocalizedFormatter
import javax.inject.Inject

@AndroidEntryPoint
class PaymentMethodLandingFragment : HiltInjectedFragment(11) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var numberFormatter: LocalizedFormatter

    /**
     * Plan, config and draft id arrive through navigation, and every method here reads them, so
     * the arguments bundle must be present before any call.
     */
    private val args: PaymentMethodLandingFragmentArgs by navArgs()

    /**
     * Matches by type, not identity: it returns the config entry whose type equals the plan's
     * method type. With no match, first throws NoSuchElementException, and among duplicates the
     * earliest wins.
     */
    private fun findSelectedMethod(): PlanPaymentMethod {
        return args.savingsConfig.paymentMethods.first {
            it.type == args.savingsPlan.paymentMethod.type
        }
    }

    private fun goToReview() {
        findNavController().navigate(
            ActionPaymentMethodLandingToSavingsPlanReview(
                args.savingsPlan,
                args.savingsConfig,
                args.draftId,
            )
        )
    }

    /**
     * Manual methods, and automated ones without bank account details, go straight to review; only
     * an automated method with details opens the bank account step first.
     */
    private fun goToNextScreen() {
        val selectedMethod = findSelectedMethod()
        when (selectedMethod) {
            is PlanPaymentMethod.Manual -> {
                goToReview()
            }
            is PlanPaymentMethod.Automated -> {
                if (selectedMethod.hasBankAccountDetails()) {
                    findNavController().navigate(
                        ActionPaymentMethodLandingToPaymentMethodBankAccount(
                            args.savingsPlan,
                            args.savingsConfig,
                            args.draftId,
                        )
                    )
                } else {
                    goToReview()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Registers the analytics listener each time the view is created, before any content is
        // composed.
        analyticsManager.setEventListener(OrderFlowReviewEvent())
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment, so it is released when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val hasLinkedBankAccount = findSelectedMethod().let { method ->
                method is PlanPaymentMethod.Automated &&
                    method.hasBankAccountDetails()
            }
            setContent {
                BuxTheme {
                    NavigationIconTopAppBar(
                        modifier = Modifier.systemBarsPadding(),
                        navigationIcon = {
                            TopAppBarIcon(onIconClick = { findNavController().popBackStack() }, iconId = R.drawable.ic_close)
                        },
                    ) {
                        // The config's direct debit limit is turned into display text by the
                        // injected formatter, and the continue button is always enabled here.
                        PaymentMethodLandingScreen(
                            isEnabled = true,
                            directDebitLimit = numberFormatter.format(args.savingsConfig.directDebitLimit),
                            onContinueClick = ::goToNextScreen,
                        )
                    }
                }
            }
        }
    }
}

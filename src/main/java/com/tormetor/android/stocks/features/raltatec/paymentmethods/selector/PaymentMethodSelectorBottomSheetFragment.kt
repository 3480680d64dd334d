/*
 * Shows a Compose list of plan payment methods in a bottom sheet and sends the user's choice back
 * to the caller as a fragment result. A tap goes to goToNextScreen, which logs an analytics event.
 * It then either returns the method under the companion keys and dismisses, or, for an automated
 * method without bank details, shows an alert that can open bank-account linking. The learn-more
 * link gets its URL from the CRM manager's config values and opens it in an external viewer.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.selector

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.onboarding3.ConfigKeys
import events.PaymentMethodSelectedEvent
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.alert.AlertUtils
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.hasBankAccountDetails
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.features.all.common.BaseInjectedFragment
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import com.tormetor.android.stocks.ui.theme.BuxTheme
import javax.inject.Inject

class PaymentMethodSelectorBottomSheetFragment : BaseInjectedFragment() {

    private val viewModel: PaymentMethodSelectorViewModel by viewModels()

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var crmManager: CrmEventListener

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is torn down when the view
        // is destroyed rather than when the view is detached from its window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BuxTheme {
                PaymentMethodSelectorScreen(
                    paymentMethods = viewModel.paymentMethodItems,
                    onSelectPaymentMethod = { goToNextScreen(it.method) },
                    onLearnMoreClick = ::onLearnMoreClick,
                )
            }
        }
    }

    private fun goToNextScreen(selectedPaymentMethod: PlanPaymentMethod) {
        // Only automated methods can count as linked, so a manual or other method gives false, and
        // the event reports linked = false for it.
        val isLinked = (selectedPaymentMethod as? PlanPaymentMethod.Automated)?.hasBankAccountDetails() ?: false
        analyticsManager.setScreenListener(
            PaymentMethodSelectedEvent(
                method = selectedPaymentMethod.type.name,
                linked = isLinked
            )
        )
        // Linked automated methods and the manual method both return a result and close. An
        // automated method without bank details keeps the sheet open. Any other method type does
        // nothing beyond the analytics event.
        if (selectedPaymentMethod is PlanPaymentMethod.Automated) {
            if (isLinked) {
                setFragmentResult(SELECTED_PAYMENT_METHOD_REQUEST_KEY, bundleOf(SELECTED_PAYMENT_METHOD_KEY to selectedPaymentMethod))
                dismiss()
            } else {
                // Waits until the fragment is resumed before showing the alert.
                lifecycleScope.launchWhenResumed {
                    AlertUtils.showAlert(
                        requireActivity(),
                        getString(R.string.savings_plan_payment_method_selector_unlinked_bank_account_alert_title),
                        getString(R.string.savings_plan_payment_method_selector_unlinked_bank_account_alert_text),
                        AlertStyle.Confirmation(R.string.savings_plan_payment_method_selector_unlinked_bank_account_alert_action)
                    ) { alertResult ->
                        if (alertResult == AlertResult.ACTION) {
                            // Only the confirm action starts linking, and nothing is returned for
                            // the alert's other results.
                            appNavigator.openBankAccountLinking()
                        }
                    }
                }
            }
        } else if (selectedPaymentMethod == PlanPaymentMethod.Manual) {
            setFragmentResult(SELECTED_PAYMENT_METHOD_REQUEST_KEY, bundleOf(SELECTED_PAYMENT_METHOD_KEY to selectedPaymentMethod))
            dismiss()
        }
    }

    private fun onLearnMoreClick() {
        val urlIntent = Intent(Intent.ACTION_VIEW).apply {
            // A failure in the cast, the lookup or the String cast is swallowed, and the intent is
            // then started without data.
            runCatching {
                // If the Leanplum implementation changes, the LeanplumManagerImpl cast won't work.
                val direct_debit_setup_url = (crmManager as LeanplumManagerImpl).resolveValue(ConfigKeys.savingsPlanDirectDebitLearnMore) as String
                data = Uri.parse(direct_debit_setup_url)
            }
        }
        startActivity(urlIntent)
    }

    companion object {
        /**
         * Callers listen for this key and read the chosen method from the bundle under
         * SELECTED_PAYMENT_METHOD_KEY.
         */
        const val SELECTED_PAYMENT_METHOD_REQUEST_KEY = "selector_result"
        const val SELECTED_PAYMENT_METHOD_KEY = "selected_method"
    }
}

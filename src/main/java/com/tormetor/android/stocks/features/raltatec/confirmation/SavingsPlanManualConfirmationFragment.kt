/*
 * Fragment shown after a manual savings plan setup. Its title, description and tutorial button
 * text are resolved from CRM config keys, each paired with a default string resource. One lazily
 * built ConfirmationBackPressCallback is shared by the system back dispatcher, the toolbar
 * navigation icon and the no-thanks button, so all three leave the same way. The callback is added
 * to the activity in onViewCreated and removed in onDestroyView, and onResume sets an order flow
 * confirmation event on analytics.
 */
package com.tormetor.android.stocks.features.raltatec.confirmation

import android.os.Bundle
import android.view.View
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.toBoxedString
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.HiltInjectedFragment
import app.layout.binding.ToolbarDialogBinding
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import com.tormetor.android.stocks.ui.viewbinding.viewBindingOf
import app.onboarding3.ConfigKeys
import dagger.hilt.android.AndroidEntryPoint
import app.analytics.events.OrderFlowConfirmationEvent
import javax.inject.Inject

@AndroidEntryPoint
class SavingsPlanManualConfirmationFragment :
    HiltInjectedFragment(R.layout.fragment_savings_plan_confirmation, 9) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var crmManager: CrmEventListener

    @Inject
    lateinit var appNavigator: AppNavigator

    private val viewBinding by viewBindingOf(this, ::ToolbarDialogBinding)

    /**
     * Lazy so that requireActivity() runs only once the fragment is attached. The same instance
     * outlives view recreation, which is why it is removed for each destroyed view.
     */
    private val confirmationBackPress by lazy {
        ConfirmationBackPressCallback(requireActivity(), appNavigator)
    }

    override fun onDestroyView() {
        // Unregisters the callback from the activity's dispatcher before the view goes away.
        // Without this, the callback would stay registered on the activity after this view is
        // gone.
        confirmationBackPress.remove()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning to this screen sets the event
        // again.
        analyticsManager.setEventListener(OrderFlowConfirmationEvent())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(confirmationBackPress)
        viewBinding.apply {
            tutorialButton.setOnClickListener {
                appNavigator.openRecurringDeposit()
            }
            noThanksButton.setOnClickListener {
                confirmationBackPress.handleOnBackPressed()
            }
            titleView.text = requireContext().unbox(
                crmManager.toBoxedString(
                    ConfigKeys.investmentPlanConfirmationTitle,
                    BoxedString.Simple(R.string.auto_invest_confirmation_title)
                )
            )
            descriptionView.text = requireContext().unbox(
                crmManager.toBoxedString(
                    ConfigKeys.investmentPlanConfirmationText,
                    BoxedString.Simple(R.string.auto_invest_confirmation_description)
                )
            )
            tutorialButton.text = requireContext().unbox(
                crmManager.toBoxedString(
                    ConfigKeys.investmentPlanConfirmationCta,
                    BoxedString.Simple(R.string.auto_invest_go_to_tutorial_button)
                )
            )

            toolbar.setNavigationOnClickListener {
                confirmationBackPress.handleOnBackPressed()
            }
        }
    }
}

/*
 * Handles dialog results for three flows chosen by type, acting only when the value under
 * DIALOG_BUNDLE_KEY has the expected form. host and argument are untyped and cast in each branch,
 * so a caller must pair type with the matching host and argument, or a ClassCastException occurs.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.investing.PreviousInvestmentsQuestionActivity
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.investing.StartInvestingFragment
import app.raltatec.navigation.OpenPaymentLanding
import app.raltatec.navigation.OpenReview

/**
 * Dialog result listener shared by several screens; [type] selects which screen's result is handled.
 */
class SavingsPlanResultListener(
    private val host: Any,
    private val argument: Any,
    private val type: Int,
) : FragmentResultListener {

    @Suppress("DEPRECATION")
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // requestKey is not consulted. Types 0 and 1 proceed only on a Boolean true, and any other
        // type falls into the last branch.
        when (type) {
            0 -> {
                val proceed = bundle.get("DIALOG_BUNDLE_KEY")

                if (proceed is Boolean && proceed) {
                    val fragment = host as SavingsPlanSetupFragment
                    fragment.navigateToSelectPlan(argument as OpenPaymentLanding)
                }
            }

            1 -> {
                val proceed = bundle.get("DIALOG_BUNDLE_KEY")

                if (proceed is Boolean && proceed) {
                    (host as SavingsPlanSetupFragment).navigateToConfirmPlan(argument as OpenReview)
                }
            }

            else -> {
                val accepted = bundle.get("DIALOG_BUNDLE_KEY")

                // Any String counts as accepted, whatever its text, and the dialog fragment is
                // dismissed before the next activity starts.
                if (accepted is String) {
                    val activity = host as PreviousInvestmentsQuestionActivity
                    (argument as StartInvestingFragment).dismissAllowingStateLoss()
                    PreviousInvestmentsQuestionActivity.startNextActivity(activity)
                }
            }
        }
    }
}

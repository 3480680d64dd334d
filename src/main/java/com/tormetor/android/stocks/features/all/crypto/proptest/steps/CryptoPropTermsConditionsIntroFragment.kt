/*
 * Shows the terms and conditions intro step. Continuing asks the parent-scoped test view model for
 * the next step, and the state it publishes switches the continue button between its progress and
 * idle looks while the evaluation answers are being submitted. Analytics report this screen on
 * each resume.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.button.widget.ButtonLoadingState
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestViewModel
import com.tormetor.android.stocks.features.all.databinding.FragmentCryptoPropTermsConditionsIntroBinding
import com.tormetor.android.stocks.ui.viewbinding.viewBinding
import app.analytics.events.CryptoPropTermsAndConditionsIntroScreen

class CryptoPropTermsConditionsIntroFragment(private val analyticsManager: AnalyticsManager) :
    HiltInjectedFragment(
        R.layout.fragment_crypto_prop_terms_conditions_intro,
        2,
    ) {

    /**
     * Owned by the parent fragment, so the submission state seen here is the same as that seen by
     * the earlier steps.
     */
    private val viewModel: CryptoPropTestViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val viewBinding: FragmentCryptoPropTermsConditionsIntroBinding by viewBinding(FragmentCryptoPropTermsConditionsIntroBinding::bind)

    override fun onResume() {
        super.onResume()
        analyticsManager.setEventListener(CryptoPropTermsAndConditionsIntroScreen())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Continuing opens the client agreement; the button spins while the answers are sent.
        viewBinding.continueButton.setOnClickListener { viewModel.goToNextStep() }
        // Only submitEvaluationTestLoading is read here; while it is true the button shows
        // PROGRESS, and otherwise it shows IDLE.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            viewBinding.continueButton.state =
                if (state.submitEvaluationTestLoading) ButtonLoadingState.PROGRESS else ButtonLoadingState.IDLE
        }
    }
}

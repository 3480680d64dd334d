/*
 * Presents the three crypto risk questions. Each answer is reported to the parent-scoped test view
 * model as it changes, and the view model's state decides whether the continue button is enabled.
 * Continuing advances the shared test.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestViewModel
import com.tormetor.android.stocks.features.all.databinding.FragmentCryptoPropRiskTestBinding
import com.tormetor.android.stocks.ui.viewbinding.viewBinding
import app.analytics.events.CryptoPropRiskTestScreen

class CryptoPropRiskTestFragment(
    private val analyticsManager: AnalyticsManager,
) : HiltInjectedFragment(R.layout.fragment_crypto_prop_risk_test, 1) {

    private val viewBinding: FragmentCryptoPropRiskTestBinding by viewBinding(FragmentCryptoPropRiskTestBinding::bind)
    /**
     * Shared with the sibling steps through the parent fragment, so the answers given here stay in
     * the common test state.
     */
    private val viewModel: CryptoPropTestViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onResume() {
        super.onResume()
        analyticsManager.setEventListener(CryptoPropRiskTestScreen())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each question's yes or no goes to the shared test; continuing needs all three answered.
        viewBinding.question1.setOnCheckedChangeListener { _, id -> viewModel.onDefinitionAnswered(id == R.id.question1_yes) }
        viewBinding.question2.setOnCheckedChangeListener { _, id -> viewModel.onVolatilityAnswered(id == R.id.question2_yes) }
        viewBinding.question3.setOnCheckedChangeListener { _, id -> viewModel.onLackOfRegulationAnswered(id == R.id.question3_yes) }
        viewBinding.continueButton.setOnClickListener { viewModel.goToNextStep() }
        // Observing with viewLifecycleOwner ends the observer when the view is destroyed, so a
        // recreated view registers a fresh one.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            viewBinding.continueButton.isEnabled = state.riskTestAnswered
        }
    }
}

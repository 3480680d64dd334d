/*
 * Shows the pending-agreements step of the crypto test flow, using the same parent-scoped
 * CryptoPropTestViewModel as the other steps. Each time its view is created it starts the view
 * model's crypto agreement subscription. The continue button only asks the view model for the next
 * step.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.analytics.events.CryptoPropTermsAndConditionsPendingScreen
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestViewModel
import com.tormetor.android.stocks.features.all.databinding.FragmentCryptoPropTestPendingAgreementsStepBinding
import com.tormetor.android.stocks.ui.viewbinding.viewBinding

class CryptoPropTestPendingAgreementsFragment(private val analyticsManager: AnalyticsManager) :
    HiltInjectedFragment(R.layout.fragment_crypto_prop_test_pending_agreements_step, 4) {

    private val viewModel: CryptoPropTestViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val viewBinding: FragmentCryptoPropTestPendingAgreementsStepBinding by viewBinding(FragmentCryptoPropTestPendingAgreementsStepBinding::bind)

    override fun onResume() {
        super.onResume()
        analyticsManager.setEventListener(CryptoPropTermsAndConditionsPendingScreen())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.continueButton.setOnClickListener { viewModel.goToNextStep() }
        // Called from onViewCreated, so it runs again whenever the view is recreated, for example
        // after returning from the back stack.
        viewModel.subscribeToCryptoAgreement()
    }
}

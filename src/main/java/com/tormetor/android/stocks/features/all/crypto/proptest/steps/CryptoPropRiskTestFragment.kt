package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestViewModel
import com.google.android.gms.internal.mlkit_vision_barcode.c6_2
import databinding.FragmentCryptoPropRiskTestBinding
import databinding.FragmentCryptoPropRiskTestBindingImpl
import app.analytics.events.CryptoPropRiskTestScreen

/**
 * Shares CryptoPropTestViewModel with its parent fragment, so state set here is visible to the
 * other steps.
 */
class CryptoPropRiskTestFragment(
    private val analyticsManager: AnalyticsManager,
) : HiltInjectedFragment(R.layout.fragment_crypto_prop_risk_test, 1) {

    private val viewBinding: FragmentCryptoPropRiskTestBinding by c6_2.a(this, FragmentCryptoPropRiskTestBinding::bind)
    private val viewModel: CryptoPropTestViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only on first display.
        analyticsManager.setEventListener(CryptoPropRiskTestScreen())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.lifecycleOwner = viewLifecycleOwner

        // Sets the layout's view model variable and schedules a rebind.
        val binding = viewBinding as FragmentCryptoPropRiskTestBindingImpl
        binding.mViewModel = viewModel
        synchronized(binding) {
            // This binding uses dirty bit 2L, while the failed screen's binding uses 1L. The value
            // belongs to each binding, so it cannot be copied between screens.
            binding.mDirtyFlags = binding.mDirtyFlags or 2L
        }
        binding.notifyPropertyChanged(180)
        binding.requestRebind()
    }
}

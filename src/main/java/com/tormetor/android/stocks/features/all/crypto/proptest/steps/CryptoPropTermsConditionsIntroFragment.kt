package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestViewModel
import com.google.android.gms.internal.mlkit_vision_barcode.c6_2
import databinding.FragmentCryptoPropTermsConditionsIntroBinding
import databinding.FragmentCryptoPropTermsConditionsIntroBindingImpl
import app.analytics.events.CryptoPropTermsAndConditionsIntroScreen

/**
 * Binds the layout to the CryptoPropTestViewModel owned by the parent fragment. Hosting it
 * anywhere else makes requireParentFragment throw.
 */
class CryptoPropTermsConditionsIntroFragment(private val analyticsManager: AnalyticsManager) :
    HiltInjectedFragment(
        R.layout.fragment_crypto_prop_terms_conditions_intro,
        2,
    ) {

    private val viewModel: CryptoPropTestViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val viewBinding: FragmentCryptoPropTermsConditionsIntroBinding by c6_2.a(this, FragmentCryptoPropTermsConditionsIntroBinding::bind)

    override fun onResume() {
        super.onResume()
        analyticsManager.setEventListener(CryptoPropTermsAndConditionsIntroScreen())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData expressions in the layout update only when a lifecycle owner is set. The view's
        // owner stops them once the view is destroyed.
        viewBinding.lifecycleOwner = viewLifecycleOwner

        // Sets the layout's view model variable and schedules a rebind.
        val binding = viewBinding as FragmentCryptoPropTermsConditionsIntroBindingImpl
        binding.mViewModel = viewModel
        synchronized(binding) {
            binding.mDirtyFlags = binding.mDirtyFlags or 2L
        }
        binding.notifyPropertyChanged(180)
        binding.requestRebind()
    }
}

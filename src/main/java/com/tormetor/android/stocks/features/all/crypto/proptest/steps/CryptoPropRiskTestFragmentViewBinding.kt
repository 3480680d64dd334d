/*
 * Binds an inflated view to FragmentCryptoPropRiskTestBinding; the object holds no state, so one
 * instance serves all calls.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import android.view.View
import com.tormetor.android.stocks.features.all.databinding.FragmentCryptoPropRiskTestBinding

internal object CryptoPropRiskTestFragmentViewBinding : (View) -> FragmentCryptoPropRiskTestBinding {
    override fun invoke(view: View): FragmentCryptoPropRiskTestBinding {
        return FragmentCryptoPropRiskTestBinding.bind(view)
    }
}

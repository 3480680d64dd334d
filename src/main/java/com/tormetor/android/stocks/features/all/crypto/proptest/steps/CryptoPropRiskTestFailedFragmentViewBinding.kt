/*
 * Binds an already inflated view to FragmentCryptoPropRiskTestFailedBinding; as a stateless
 * object, one instance serves every call.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import android.view.View
import com.tormetor.android.stocks.features.all.databinding.FragmentCryptoPropRiskTestFailedBinding

internal object CryptoPropRiskTestFailedFragmentViewBinding : (View) -> FragmentCryptoPropRiskTestFailedBinding {
    override fun invoke(view: View): FragmentCryptoPropRiskTestFailedBinding {
        return FragmentCryptoPropRiskTestFailedBinding.bind(view)
    }
}

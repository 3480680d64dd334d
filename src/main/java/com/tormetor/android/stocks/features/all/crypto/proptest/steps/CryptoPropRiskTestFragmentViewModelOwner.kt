/*
 * Uses the parent fragment as ViewModelStoreOwner; requireParentFragment throws when the fragment
 * has no parent.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import androidx.lifecycle.ViewModelStoreOwner

internal class CryptoPropRiskTestFragmentViewModelOwner(private val fragment: CryptoPropRiskTestFragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragment.requireParentFragment()
    }
}

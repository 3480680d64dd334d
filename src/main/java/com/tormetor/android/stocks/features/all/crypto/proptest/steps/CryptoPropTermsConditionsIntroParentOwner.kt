package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import androidx.lifecycle.ViewModelStoreOwner

/**
 * View models are scoped to the parent fragment.
 */
private class CryptoPropTermsConditionsIntroParentOwner(
    val fragment: CryptoPropTermsConditionsIntroFragment,
) : () -> ViewModelStoreOwner by {
    /**
     * Throws IllegalStateException when the fragment is not hosted inside a parent fragment.
     */
    fragment.requireParentFragment()
}

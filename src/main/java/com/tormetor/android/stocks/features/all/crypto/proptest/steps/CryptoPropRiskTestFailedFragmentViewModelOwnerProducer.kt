/*
 * Forwards each call to the given owner producer without caching, so every invoke runs
 * ownerProducer again.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import androidx.lifecycle.ViewModelStoreOwner

internal class CryptoPropRiskTestFailedFragmentViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}

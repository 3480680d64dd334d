/*
 * Returns the owner's ViewModelStore; reading owner.value resolves the Lazy owner only when the
 * store is first needed.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class CryptoPropRiskTestFailedFragmentViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}

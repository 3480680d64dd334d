/*
 * Serves as a () -> CreationExtras whose delegated lambda makes the choice anew each time it is
 * invoked.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the given extras, else the owner's default creation extras, else empty extras.
 */
private class CryptoPropTestIntroCreationExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras by {
    /**
     * Because invoke yields non-null extras, the elvis branch, and so resolving the lazy owner,
     * happens only when extrasProducer is null.
     */
    extrasProducer?.invoke()
        ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                // Chosen when the owner offers no defaults.
                CreationExtras.Empty
            }
        }
}

/*
 * Implements () -> CreationExtras through one delegated lambda, which picks the extras again on
 * each invoke.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the given extras, else the owner's default creation extras, else empty extras.
 */
private class CryptoPropTermsConditionsIntroCreationExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras by {
    /**
     * The owner fallback runs only when extrasProducer is null, since its invoke returns non-null;
     * only then is ownerDelegate resolved.
     */
    extrasProducer?.invoke()
        ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                // Owners without HasDefaultViewModelProviderFactory contribute no extras.
                CreationExtras.Empty
            }
        }
}

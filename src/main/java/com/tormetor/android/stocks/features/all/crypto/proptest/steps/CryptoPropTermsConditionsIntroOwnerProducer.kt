package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner whose view model store backs the fragment's view models.
 */
private class CryptoPropTermsConditionsIntroOwnerProducer(
    val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner by ownerProducer

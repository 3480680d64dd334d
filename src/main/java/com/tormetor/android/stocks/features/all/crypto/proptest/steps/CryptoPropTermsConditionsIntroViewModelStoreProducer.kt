package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the view model store of the lazily resolved owner.
 */
private class CryptoPropTermsConditionsIntroViewModelStoreProducer(
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore by { ownerDelegate.value.viewModelStore }

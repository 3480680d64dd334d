/*
 * Returns the ViewModelStore of the lazily resolved owner. The first call triggers the owner's
 * initialization.
 */
package com.tormetor.android.stocks.onboarding.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}

/*
 * Casts whatever the wrapped producer returns to ViewModelStoreOwner, so a non-owner or null
 * result fails at the cast.
 */
package com.tormetor.android.stocks.onboarding.dialog

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}

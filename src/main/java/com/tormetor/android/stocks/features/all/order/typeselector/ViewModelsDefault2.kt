package com.tormetor.android.stocks.features.all.order.typeselector

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Initializer of the lazily resolved view model store owner.
 */
class OwnerInitializer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Calls the producer on each invoke and does not cache its result.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}

/*
 * Forwards each call to the wrapped owner producer, adding no caching of its own.
 */
package com.tormetor.android.stocks.features.all.etf.risktest

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}

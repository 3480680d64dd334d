/*
 * Gives the view model store of the lazily resolved owner, creating that owner on the first call.
 */
package com.tormetor.android.stocks.features.all.etf.risktest

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

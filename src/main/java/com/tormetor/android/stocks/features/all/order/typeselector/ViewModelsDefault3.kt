package com.tormetor.android.stocks.features.all.order.typeselector

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model store of the lazily resolved owner.
 */
class ViewModelStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reading owner.value forces the lazy owner, resolving it on first call.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}

/*
 * Returns the lazily resolved owner's ViewModelStore; the owner is resolved on the first call, not
 * at construction.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefault3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}

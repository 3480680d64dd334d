package com.tormetor.android.stocks.features.all.glossary.incontext

import androidx.fragment.app.o1_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefault3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    /**
     * The store is read again from the owner behind ownerDelegate on each call.
     */
    override fun invoke(): ViewModelStore =
        o1_2.a(ownerDelegate).viewModelStore
}

/*
 * Picks creation extras in order: the supplied producer, else the owner's default extras if it has
 * a default factory, else the empty instance. A null producer with a plain owner yields the empty
 * instance.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import extras.EmptyCreationExtras

class ViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras.instance
}

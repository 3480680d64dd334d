/*
 * Supplies CreationExtras in a fixed order. It uses the given producer when one is present.
 * Otherwise it takes the owner's default extras if the owner offers a default factory, and falls
 * back to CreationExtras.Empty. The lazy owner is resolved only when no producer is given.
 */
package com.tormetor.android.stocks.onboarding.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (owner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}

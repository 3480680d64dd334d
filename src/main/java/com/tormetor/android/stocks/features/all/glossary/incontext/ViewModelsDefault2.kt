/*
 * Casts the producer's result to ViewModelStoreOwner, and throws ClassCastException if it is not
 * one.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefault2(
    private val ownerProducer: () -> Any?,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

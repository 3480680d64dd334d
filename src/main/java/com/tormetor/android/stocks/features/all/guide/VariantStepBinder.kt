/*
 * Fills a variant step row with the adapter's view model and the holder's current item. The
 * matching factory registers this binder on the holder, which calls it with a list that is
 * ignored.
 */
package com.tormetor.android.stocks.features.all.guide

import app.binding.GettingStartedStepBindingBase
import delegate.ViewBindingHolder

// Binds the view model and the step to the variant step layout.
internal class VariantStepBinder(
    private val viewHolder: ViewBindingHolder,
    private val adapter: GettingStartedStepsAdapter
) : (List<Any>) -> Unit {
    /**
     * The casts use GettingStartedStepBindingBase, so they throw if the binding or the item has
     * another type. executePendingBindings applies the values immediately.
     */
    override fun invoke(it: List<Any>) {
        (viewHolder.binding as GettingStartedStepBindingBase)
            .setViewModel(adapter.viewModel)
        (viewHolder.binding as GettingStartedStepBindingBase)
            .setStep(viewHolder.item as GettingStartedStepContract)
        (viewHolder.binding as GettingStartedStepBindingBase)
            .executePendingBindings()
    }
}

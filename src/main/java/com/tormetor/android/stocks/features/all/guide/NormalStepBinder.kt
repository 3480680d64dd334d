/*
 * Fills a normal step row with the adapter's view model and the holder's current item. The
 * matching factory registers this binder on the holder, which then calls it with a list that is
 * ignored.
 */
package com.tormetor.android.stocks.features.all.guide

import app.binding.GettingStartedStepBinding
import delegate.ViewBindingHolder

// Binds the view model and the step to the normal step layout.
internal class NormalStepBinder(
    private val viewHolder: ViewBindingHolder,
    private val adapter: GettingStartedStepsAdapter
) : (List<Any>) -> Unit {
    /**
     * Each cast throws if the holder's binding is not a GettingStartedStepBinding or its item is
     * not a step contract. executePendingBindings applies the new values at once instead of on the
     * next frame.
     */
    override fun invoke(it: List<Any>) {
        (viewHolder.binding as GettingStartedStepBinding)
            .setViewModel(adapter.viewModel)
        (viewHolder.binding as GettingStartedStepBinding)
            .setStep(viewHolder.item as GettingStartedStepContract)
        (viewHolder.binding as GettingStartedStepBinding)
            .executePendingBindings()
    }
}

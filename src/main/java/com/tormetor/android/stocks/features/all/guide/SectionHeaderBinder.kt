package com.tormetor.android.stocks.features.all.guide

import app.binding.GettingStartedSectionBinding
import delegate.ViewBindingHolder

// Binds the view model and the header to the section header layout.
internal class SectionHeaderBinder(
    private val viewHolder: ViewBindingHolder,
    private val adapter: GettingStartedStepsAdapter
) : (List<Any>) -> Unit {
    /**
     * Payloads are ignored. Unlike the step binders, there is no executePendingBindings call, so
     * the new values show when the binding next runs.
     */
    override fun invoke(it: List<Any>) {
        (viewHolder.binding as GettingStartedSectionBinding)
            .setViewModel(adapter.viewModel)
        (viewHolder.binding as GettingStartedSectionBinding)
            .setSectionHeader(viewHolder.item as GettingStartedSectionHeader)
    }
}

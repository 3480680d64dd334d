/*
 * Creates a fresh SectionHeaderBinder for each view holder and registers it through bind, sharing
 * one adapter.
 */
package com.tormetor.android.stocks.features.all.guide

import delegate.ViewBindingHolder

internal class SectionHeaderBinderFactory(
    private val adapter: GettingStartedStepsAdapter
) : (
    ViewBindingHolder
) -> Unit {
    override fun invoke(viewHolder: ViewBindingHolder) {
        viewHolder.bind(SectionHeaderBinder(viewHolder, adapter))
    }
}

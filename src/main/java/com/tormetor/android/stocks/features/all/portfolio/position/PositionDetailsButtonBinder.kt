/*
 * Binds a position-details button row inside the block passed to holder.a. It gives the binding
 * the view model from the constructor, sets holder.b() as the PositionDetailsButtonItem, and then
 * calls j. Every holder bound by one instance shares that view model.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import app.binding.PositionDetailsBinding3
import app.binding.PositionDetailsBinding4

class PositionDetailsButtonBinder(private val viewModel: PositionDetailsViewModel) : (sh.a) -> Unit {
    override fun invoke(holder: sh.a) {
        holder.a {
            // Store the view model, mark it dirty and request a rebind
            val binding = holder.c as PositionDetailsBinding3
            // This cast throws ClassCastException if holder.c is some other
            // PositionDetailsBinding3 implementation.
            val impl = binding as PositionDetailsBinding4
            impl.boundViewModel = viewModel
            synchronized(impl) {
                // OR-ing in 2L sets this bit and keeps any dirty bits that are already set.
                impl.dirtyFlags = impl.dirtyFlags or 2L
            }
            impl.notifyPropertyChanged(180)
            impl.t()
            (holder.c as PositionDetailsBinding3).setPosition(holder.b() as PositionDetailsButtonItem)
            (holder.c as PositionDetailsBinding3).j()
        }
    }
}

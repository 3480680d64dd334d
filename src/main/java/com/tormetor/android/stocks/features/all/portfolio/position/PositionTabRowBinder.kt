/*
 * Binds a position row inside the block passed to holder.a. It casts holder.b() to
 * PositionRowItem, stores it on the binding, marks it dirty, and then calls j. Both holder.c and
 * holder.b() must have the expected types, or a cast throws.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import app.binding.PositionHeaderBinding
import app.binding.PositionSummaryBinding

object PositionTabRowBinder : (sh.a) -> Unit {
    override fun invoke(holder: sh.a) {
        holder.a {
            // Store the row item, mark it dirty and request a rebind
            val binding = holder.c as PositionSummaryBinding
            // The row is cast before the binding cast, so a wrong item type fails first.
            val row = holder.b() as PositionRowItem
            val impl = binding as PositionHeaderBinding
            impl.boundRow = row
            synchronized(impl) {
                // OR-ing in 1L sets the lowest dirty bit and keeps the others.
                impl.dirtyFlags = impl.dirtyFlags or 1L
            }
            impl.notifyPropertyChanged(80)
            impl.t()
            (holder.c as PositionSummaryBinding).j()
        }
    }
}

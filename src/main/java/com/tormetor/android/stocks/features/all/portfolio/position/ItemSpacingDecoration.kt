/*
 * Adds spacing around particular list rows, chosen by the item bound to each row's view holder: a
 * large top margin above the details button and equal left and right side margins around the
 * crypto disclaimer.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.portfolio.CryptoDisclaimerItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The cast fails if a row's holder is not an AdapterDelegateViewBindingViewHolder; items
        // of any other type leave the offsets unchanged.
        when ((parent.getChildViewHolder(view) as AdapterDelegateViewBindingViewHolder<*, *>).item) {
            is PositionDetailsButtonItem -> {
                val margin = parent.resources.getDimension(R.dimen.margin_large).toInt()
                outRect.set(outRect.left, margin, outRect.right, outRect.bottom)
            }
            is CryptoDisclaimerItem -> {
                val margin = parent.resources.getDimension(R.dimen.side_margin).toInt()
                outRect.set(margin, outRect.top, margin, outRect.bottom)
            }
        }
    }
}

/*
 * Supplies the list adapter with the shares row: its layout, a fresh SharesItemViewBinder carrying
 * the shared arrow-click callback, and the copying of each SharesListItem's title, shares and
 * arrow flag into it.
 */
package com.tormetor.android.stocks.features.all.product.order.details

import app.news.list.ItemBindingDelegate
import com.tormetor.android.stocks.R
import app.binding.OrderDetailsBindingBase

internal class SharesItemBinderFactory(
    val onArrowClick: () -> Unit,
) : ItemBindingDelegate<SharesListItem, OrderDetailsBindingBase, SharesItemViewBinder>(
    SharesListItem::class.java
) {

    override fun getLayoutId(): Int = R.layout.layout_shares_item

    /**
     * The passed binding is ignored; each row gets a new binder wrapping onArrowClick.
     */
    override fun createBinding(binding: OrderDetailsBindingBase): SharesItemViewBinder {
        return SharesItemViewBinder(onArrowClick)
    }

    override fun bindItem(binding: SharesItemViewBinder, item: SharesListItem) {
        binding.label = item.title
        binding.value = item.shares
        binding.showArrow = item.isArrowButtonVisible
    }
}

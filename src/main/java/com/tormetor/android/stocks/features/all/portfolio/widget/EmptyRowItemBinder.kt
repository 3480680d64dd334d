/*
 * Renders PortfolioId items in layout_empty_row, using each item's value as the row's emptyHeight.
 */
package com.tormetor.android.stocks.features.all.portfolio.widget

import com.tormetor.android.stocks.R
import app.binding.PortfolioItemBinding
import app.news.list.ItemBindingDelegate
import identity.Identifiable

class EmptyRowItemBinder :
    ItemBindingDelegate<PortfolioId, PortfolioItemBinding, PortfolioEmptyBinding>(PortfolioId::class.java) {

    override fun getLayoutId(): Int = R.layout.layout_empty_row

    /**
     * The incoming view binding is ignored and a new PortfolioEmptyBinding is created each time.
     */
    override fun createBinding(viewBinding: PortfolioItemBinding): PortfolioEmptyBinding {
        return PortfolioEmptyBinding()
    }

    override fun bindItem(viewBinder: PortfolioEmptyBinding, item: PortfolioId) {
        val emptyItem = item as PortfolioId
        // The height comes straight from the item.
        viewBinder.emptyHeight = emptyItem.value
    }

}

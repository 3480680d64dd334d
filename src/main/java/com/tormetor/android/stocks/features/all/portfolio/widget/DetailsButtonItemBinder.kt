/*
 * Renders DetailsButtonItem rows in layout_details_button_item by copying title, subtitle and
 * enabled onto a new PortfolioButtonBinding. A click on any row runs the one onClick callback
 * given to the constructor.
 */
package com.tormetor.android.stocks.features.all.portfolio.widget

import android.view.View
import com.tormetor.android.stocks.R
import app.binding.PortfolioWidgetBinding2
import app.news.list.ItemBindingDelegate
import identity.Identifiable

class DetailsButtonItemBinder(private val onClick: () -> Unit) :
    ItemBindingDelegate<DetailsButtonItem, PortfolioWidgetBinding2, PortfolioButtonBinding>(DetailsButtonItem::class.java) {

    override fun getLayoutId(): Int = R.layout.layout_details_button_item

    /**
     * The passed view binding is not used; each call returns a fresh PortfolioButtonBinding.
     */
    override fun createBinding(viewBinding: PortfolioWidgetBinding2): PortfolioButtonBinding {
        return PortfolioButtonBinding()
    }

    override fun bindItem(viewBinder: PortfolioButtonBinding, item: DetailsButtonItem) {
        val buttonItem = item as DetailsButtonItem
        viewBinder.buttonText = buttonItem.title
        viewBinder.disclaimerText = buttonItem.subtitle
        viewBinder.isEnabled = buttonItem.enabled
        // The item is not handed to the callback, so the callback cannot tell which row was
        // tapped.
        viewBinder.onButtonClick = View.OnClickListener { onClick() }
    }
}

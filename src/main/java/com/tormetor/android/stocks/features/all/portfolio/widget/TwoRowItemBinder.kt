/*
 * Fills a two-row layout from a key/value row item by copying the item's key into the label and
 * its value into the value.
 */
package com.tormetor.android.stocks.features.all.portfolio.widget

import app.news.list.ItemBindingDelegate
import app.binding.PortfolioWidgetBaseBinding
import com.tormetor.android.stocks.R

class TwoRowItemBinder : ItemBindingDelegate<KeyValueRowItem, PortfolioWidgetBaseBinding, LabelValueBinding>(
    KeyValueRowItem::class.java
) {

    /**
     * The base binding passed in goes unused; each call returns a new LabelValueBinding.
     */
    override fun createBinding(binding: PortfolioWidgetBaseBinding): LabelValueBinding = LabelValueBinding()

    override fun bindItem(viewBinder: LabelValueBinding, item: KeyValueRowItem) = with(viewBinder) {
        label = item.key
        value = item.value
    }

    override fun getLayoutId(): Int = R.layout.layout_two_row_item
}

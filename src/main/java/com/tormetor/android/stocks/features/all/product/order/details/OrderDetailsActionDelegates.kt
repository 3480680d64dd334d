/*
 * Registers four item binders into the inherited binders list, in this order: a shares row given
 * the arrow callback, a details button given the details callback, a two-row item and an empty
 * row.
 */
package com.tormetor.android.stocks.features.all.product.order.details

import android.content.Context
import com.tormetor.android.stocks.features.all.portfolio.widget.DetailsButtonItemBinder
import com.tormetor.android.stocks.features.all.portfolio.widget.EmptyRowItemBinder
import com.tormetor.android.stocks.features.all.portfolio.widget.TwoRowItemBinder
import app.money.format.MoneyFormatter
import app.news.list.ImageUiModel

class OrderDetailsActionDelegates(
  private val adapter: MoneyFormatter,
  context: OrderDetailsActivity,
  listenerDetails: () -> Unit,
  listenerArrow: () -> Unit,
  ) : ImageUiModel() {
  private val context: Context = context

  init {
    // Only the shares binder receives listenerArrow, and only the button binder receives
    // listenerDetails.
    binders.add(SharesItemBinderFactory(listenerArrow))
    binders.add(DetailsButtonItemBinder(listenerDetails))
    binders.add(TwoRowItemBinder())
    binders.add(EmptyRowItemBinder())
  }
}

/*
 * Registers three binders for an execution details list, in order: a section header with a fixed
 * text appearance, then a two-row item, then an empty row.
 */
package com.tormetor.android.stocks.features.all.product.order.details

import android.content.Context
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.portfolio.widget.EmptyRowItemBinder
import com.tormetor.android.stocks.features.all.portfolio.widget.TwoRowItemBinder
import app.money.format.MoneyFormatter
import app.chart.formatting.SectionHeaderBinder
import app.news.list.ImageUiModel

class OrderDetailsDelegates(private val adapter: MoneyFormatter, context: ExecutionDetailsActivity) :
  ImageUiModel() {
  private val context: Context = context

  init {
    // The header binder is built from the activity context, which is why the constructor takes the
    // activity.
    binders.add(
      SectionHeaderBinder(
        context,
        R.style.TextAppearance_MaisonDemi_Regular,
        0,
      )
    )
    binders.add(TwoRowItemBinder())
    binders.add(EmptyRowItemBinder())
  }
}

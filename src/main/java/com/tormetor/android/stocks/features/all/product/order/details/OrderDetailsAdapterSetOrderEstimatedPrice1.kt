/*
 * A reusable formatting block that sets the style of the FormatOptions it is given to
 * FormatStyle.UserValue.
 */
package com.tormetor.android.stocks.features.all.product.order.details

import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions

object OrderDetailsAdapterSetOrderEstimatedPrice1 : Function1<FormatOptions, Unit> {
  override fun invoke(options: FormatOptions) {
    options.style = FormatStyle.UserValue
  }
}

/*
 * Option setter for the withholding tax row that only turns on the plus sign.
 */
package com.tormetor.android.stocks.features.all.product.order.details

import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions

internal object WithholdingTaxFormat : (FormatOptions) -> Unit {
    override fun invoke(options: FormatOptions) {
        options.showPlusSign = true
    }
}

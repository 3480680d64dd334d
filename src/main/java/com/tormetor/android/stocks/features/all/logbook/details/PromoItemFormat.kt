/*
 * LogbookDetailsViewModel.promoItems passes this to format the direction-adjusted promo amount
 * with the plus sign on.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions

internal object PromoItemFormat : (FormatOptions) -> Unit {

    override fun invoke(options: FormatOptions) {
        options.showPlusSign = true
    }
}

/*
 * Monthly fee amounts get the plus sign, and the options keep whatever style they already carry.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions

internal object MonthlyFeeItemFormat : (FormatOptions) -> Unit {

    override fun invoke(options: FormatOptions) {
        options.showPlusSign = true
    }
}

/*
 * A singleton percentage-format block that turns showSign off on the options passed in.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.utils.format.percentage.PercentageFormatOptions

internal object PortfolioViewModelCalculateInterest2: Function1<PercentageFormatOptions, Unit> {
    override fun invoke(it: PercentageFormatOptions) {
        it.showSign = false
    }
}

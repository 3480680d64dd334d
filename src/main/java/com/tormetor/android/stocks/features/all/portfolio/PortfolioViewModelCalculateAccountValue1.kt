/*
 * A reusable percentage-format block that sets showSign to false on the options it receives.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.utils.format.percentage.PercentageFormatOptions

internal object PortfolioViewModelCalculateAccountValue1 : Function1<PercentageFormatOptions, Unit> {
    override fun invoke(options: PercentageFormatOptions) {
        options.showSign = false
    }
}

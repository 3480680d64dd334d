/*
 * Configures percentage formatting to use zero decimal places, so any formatter applying it shows
 * whole percentages.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import com.tormetor.android.stocks.common.utils.format.percentage.PercentageFormatOptions

internal object AlertPercentageChipsFormat : (PercentageFormatOptions) -> Unit {
    override fun invoke(options: PercentageFormatOptions) {
        options.decimalPlaces = 0
    }
}

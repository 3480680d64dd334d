package com.tormetor.android.stocks.features.all.product.stats

import com.tormetor.android.stocks.common.utils.format.decimal.DecimalFormatOptions

// Two decimal places for values in the basic stats list
val BasicStatsDecimalFormat: DecimalFormatOptions.() -> Unit = {
    decimalPlaces = 2
}

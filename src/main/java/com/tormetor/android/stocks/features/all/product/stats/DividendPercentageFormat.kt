/*
 * Percentage format options for dividends, showing values without a sign.
 */
package com.tormetor.android.stocks.features.all.product.stats

import com.tormetor.android.stocks.common.utils.format.percentage.PercentageFormatOptions

internal val DividendPercentageFormat: PercentageFormatOptions.() -> Unit = { showSign = false }

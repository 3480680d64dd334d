/*
 * Lists how often a security pays dividends, pairing each value with a display label: a literal
 * dash for NOT_AVAILABLE and a string resource for every other value.
 */
package com.tormetor.android.stocks.common.domain.model.security.profile

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.BoxedString.Plain
import com.tormetor.android.stocks.common.domain.BoxedString.Simple

enum class DividendFrequency(val label: BoxedString) {
    /**
     * SecurityStats uses this value as the default for its dividendFrequency.
     */
    NOT_AVAILABLE(Plain("—")),
    MONTHLY(Simple(R.string.product_stats_dividend_frequency_monthly)),
    QUARTERLY(Simple(R.string.product_stats_dividend_frequency_quarterly)),
    ANNUAL(Simple(R.string.product_stats_dividend_frequency_annual)),
    SEMI_ANNUAL(Simple(R.string.product_stats_dividend_frequency_semi_annual)),
    INTERIM(Simple(R.string.product_stats_dividend_frequency_interim)),
    FINAL(Simple(R.string.product_stats_dividend_frequency_final)),
}

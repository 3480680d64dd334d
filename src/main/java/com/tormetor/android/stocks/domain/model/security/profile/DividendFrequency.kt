/*
 * Maps each dividend payout frequency that a security profile can show to its display label. Every
 * entry except one refers to a string resource, so its text is resolved later from the app's
 * resources.
 */
package com.tormetor.android.stocks.domain.model.security.profile

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.BoxedString

public enum class DividendFrequency(public val label: BoxedString) {

    /**
     * Used when no frequency is known. Its label is a literal character rather than a resource.
     */
    NOT_AVAILABLE(BoxedString.Plain("\u2014")),
    MONTHLY(
        BoxedString.Simple(
            R.string.product_stats_dividend_frequency_monthly
        )
    ),
    QUARTERLY(
        BoxedString.Simple(
            R.string.product_stats_dividend_frequency_quarterly
        )
    ),
    ANNUAL(
        BoxedString.Simple(
            R.string.product_stats_dividend_frequency_annual
        )
    ),
    SEMI_ANNUAL(
        BoxedString.Simple(
            R.string.product_stats_dividend_frequency_semi_annual
        )
    ),
    INTERIM(
        BoxedString.Simple(
            R.string.product_stats_dividend_frequency_interim
        )
    ),
    FINAL(
        BoxedString.Simple(
            R.string.product_stats_dividend_frequency_final
        )
    );
}

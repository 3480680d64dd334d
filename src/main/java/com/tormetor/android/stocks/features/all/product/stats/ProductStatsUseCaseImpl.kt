/*
 * Builds the stat sections shown on a product screen from a Security and its optional
 * SecurityStats. calculateStats assembles up to three ProductStatsSection values in a fixed order:
 * general stats, dividends, then identifiers. Missing values show as a dash through orDash. The
 * dividend section is kept only when SecurityStats is present and at least one dividend field
 * holds data, and the identifier section is left out for crypto securities. Numbers and dates are
 * formatted through the injected LocalizedFormatter.
 */
package com.tormetor.android.stocks.features.all.product.stats

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.isCrypto
import com.tormetor.android.stocks.common.domain.model.security.profile.DividendFrequency
import com.tormetor.android.stocks.common.domain.model.security.profile.SecurityStats
import com.tormetor.android.stocks.common.utils.format.currency.format
import com.tormetor.android.stocks.common.utils.format.decimal.formatNumber
import app.money.format.LocalizedFormatter
import api.SecurityStatsApi
import java.math.BigDecimal

class ProductStatsUseCaseImpl(
    val stats: SecurityStatsApi,
    private val numberFormatter: LocalizedFormatter,
) : ProductStatsMarker {

    /**
     * Returns a new ArrayList with no null entries. When securityStats is null, the general
     * section carries only the five price rows, and the identifier section is added for non-crypto
     * securities.
     */
    fun calculateStats(
        security: Security,
        securityStats: SecurityStats?,
    ): ArrayList<ProductStatsSection> {
        // The five price rows. Bid and offer are always formatted, while the opening and closing
        // bids fall back to a dash when they are absent.
        val basicStatsList: ProductStatsSection = mutableListOf(
            ProductStat( // Bid Price
                label = BoxedString.Simple(R.string.product_profile_stats_title_bid),
                value = BoxedString.Plain(numberFormatter.format(security.bid)),
            ),
            ProductStat( // Offer Price
                label = BoxedString.Simple(R.string.product_profile_stats_title_ask),
                value = BoxedString.Plain(numberFormatter.format(security.offer)),
            ),
            ProductStat( // Open Price
                label = BoxedString.Simple(R.string.product_profile_stats_title_opening_bid),
                value = orDash(security.openingBid?.run { BoxedString.Plain(numberFormatter.format(this)) }),
            ),
            ProductStat( // Close Price
                label = BoxedString.Simple(R.string.product_profile_stats_title_closing_bid),
                value = orDash(security.closingBid?.run { BoxedString.Plain(numberFormatter.format(this)) }),
            ),
            ProductStat( // Today Gains Range
                label = BoxedString.Simple(R.string.product_stats_today_range),
                value = BoxedString.Plain(
                    run {
                        // Today's range reads from security.stats, not from the securityStats
                        // argument. Example: with low 10, high 12 and bid 9 it shows 9 — 12, and
                        // with bid 13 it shows 10 — 13. If either bound is missing, the row is a
                        // dash.
                        val high = security.stats?.todayHigh
                        val low = security.stats?.todayLow
                        val bid = security.bid
                        // The range is widened so that it always contains the current bid
                        if (high != null && low != null) {
                            numberFormatter.format(if (low.amount >= bid.amount) bid else low) +
                                    " — " +
                                    numberFormatter.format(if (high.amount > bid.amount) high else bid)
                        } else "—"
                    },
                ),
            ),
        ).let { priceStats ->
            val extendedStats = if (securityStats != null) with(securityStats) {
                // These rows need SecurityStats, so none of them are added when it is null.
                listOf(
                    ProductStat( // 52 Week High-low
                        label = BoxedString.Simple(R.string.product_stats_fifty_two_week_range),
                        value = BoxedString.Plain(
                            when {
                                // Both 52-week bounds must be present; if only one is known, the
                                // whole row becomes a dash.
                                highPrice52week != null && lowPrice52week != null -> {
                                    numberFormatter.format(lowPrice52week!!) + " — " +
                                    numberFormatter.format(highPrice52week!!)
                                }
                                else -> "—"
                            }
                        )
                    ),
                    ProductStat( // Market Cap
                        label = BoxedString.Simple(R.string.product_stats_market_cap),
                        value = orDash(marketCap?.let { BoxedString.Plain(numberFormatter.format(it)) }),
                    ),
                    ProductStat( // Revenue
                        label = BoxedString.Simple(R.string.product_stats_revenue),
                        value = orDash(revenue?.let { BoxedString.Plain(numberFormatter.format(it)) }),
                    ),
                    ProductStat( // P/E
                        label = BoxedString.Simple(R.string.product_stats_p_e_ratio),
                        value = orDash(peRatio?.let { BoxedString.Plain(
                            numberFormatter.formatNumber(it) { useGrouping = true }
                        ) }),
                    ),
                    ProductStat( // EPS
                        label = BoxedString.Simple(R.string.product_stats_eps),
                        value = orDash(epsRatio?.run { BoxedString.Plain(
                            numberFormatter.format(this)
                        ) }),
                    ),
                    ProductStat( // Earnings Date
                        label = BoxedString.Simple(R.string.product_stats_earnings_date),
                        value = orDash(
                            earningsDate?.run { BoxedString.Plain(
                                numberFormatter.compactDate().print(this)
                            ) }
                        ),
                    ),
                )
            } else emptyList()
            // The extended rows come first and the price rows follow, so bid and offer appear
            // below the 52-week, market cap, revenue, P/E, EPS and earnings rows in the same
            // section.
            extendedStats.plus(priceStats)
        }
        .run {
            // Both groups share one section under the stats title header.
            ProductStatsSection(
                header = BoxedString.Simple(R.string.product_profile_section_title_stats),
                stats = this
            )
        }

        // This section is built whenever SecurityStats exists, even if every dividend field is
        // empty; whether it is shown is decided later by dividendSectionApplicable.
        val dividendStats: ProductStatsSection? = securityStats?.run {
            listOf(
                ProductStat( // Dividend Per Share Amount
                    label = BoxedString.Simple(R.string.product_stats_dividend_per_share),
                    value = orDash(dividendPerShare?.run { BoxedString.Plain(numberFormatter.format(this)) }),
                ),
                ProductStat( // Dividend Yield Percentage
                    label = BoxedString.Simple(R.string.product_stats_dividend_yield),
                    value = orDash(dividendYield?.run { BoxedString.Plain(
                        numberFormatter.formatPercentage(
                            divide(BigDecimal(100), 4, BigMoney.roundingHalfUp)
                        ) {
                            // The yield is first divided by 100 to four decimal places with
                            // BigMoney's half-up rounding, so 2.5 becomes 0.0250, and it is then
                            // formatted as a percentage with the sign hidden.
                            it.showSign = false
                        }
                    ) }),
                ),
                ProductStat( // Ex-div Date
                    label = BoxedString.Simple(R.string.product_stats_ex_dividend_date),
                    value = orDash(exDividendDate?.run { BoxedString.Plain(
                        numberFormatter.compactDate().print(this)
                    ) }),
                ),
                ProductStat( // Dividend Payout Date
                    label = BoxedString.Simple(R.string.product_stats_dividend_payout_date),
                    value = orDash(dividendPayoutDate?.run { BoxedString.Plain(
                        numberFormatter.compactDate().print(this)
                    ) }),
                ),
                ProductStat( // Dividend Frequency
                    label = BoxedString.Simple(R.string.product_stats_dividend_frequency),
                    value = orDash(dividendFrequency?.label),
                ),
            ).run {
                ProductStatsSection(
                    header = BoxedString.Simple(R.string.product_stats_dividend_category_header),
                    stats = this
                )
            }
        }

        // Identifier section, skipped entirely for crypto securities.
        val info: ProductStatsSection? =
            if (security.isCrypto()) null else {
                // An empty ticker code shows a dash. The id is shown as-is in the ISIN row, with
                // no dash fallback.
                listOf(
                    ProductStat( // Ticker Symbol
                        label = BoxedString.Simple(R.string.product_stats_symbol_title),
                        value = BoxedString.Plain(
                            with(security.tickerCode) { ifEmpty { "—" } }
                        ),
                    ),
                    ProductStat( // ISIN (id)
                        label = BoxedString.Simple(R.string.product_stats_isin_title),
                        value = BoxedString.Plain(
                            security.id
                        ),
                    ),
                ).run {
                    ProductStatsSection(
                        header = BoxedString.Simple(R.string.product_stats_info_category_title),
                        stats = this
                    )
                }
            }

        // True when at least one of dividend per share, yield, ex-dividend date or frequency holds
        // a value; a frequency of NOT_AVAILABLE counts as no value. A null securityStats makes all
        // four null and the result false. The value is computed lazily, on first read while the
        // result list is built.
        val dividendSectionApplicable: Boolean by lazy {
        val nullableList = listOf(
            securityStats?.dividendPerShare,
            securityStats?.dividendYield,
            securityStats?.exDividendDate,
            securityStats?.dividendFrequency
        )
        val nonEmptyList =
            nullableList.filter { it != null && it != DividendFrequency.NOT_AVAILABLE }
        nonEmptyList.isNotEmpty()
    }

        // Slot order is fixed: general stats at index 0, dividends at index 1, identifiers at
        // index 2 (null for crypto).
        val result = mutableListOf<ProductStatsSection?>(
            // Price Stats
            basicStatsList,
            // Dividend Stats
            if (dividendSectionApplicable) dividendStats else null,
            // Info
            info
        )

        // When dividends do not apply, index 1 is removed before filtering. filterNotNull then
        // drops a null identifier section, so the result holds one to three sections.
        return when {
            dividendSectionApplicable -> result
            else -> result.apply { removeAt(index = 1) }
        }.filterNotNull().toCollection(destination = arrayListOf())
    }

    private companion object {
        /**
         * Shared fallback: a present string passes through unchanged, and a null one becomes a
         * plain em dash.
         */
        private fun orDash(string: BoxedString?) = string ?: BoxedString.Plain(text = "—")
    }
}

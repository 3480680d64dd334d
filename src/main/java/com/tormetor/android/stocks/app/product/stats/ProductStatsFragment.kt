/*
 * Turns a security's price data and optional extended statistics into labelled rows for a
 * RecyclerView, replacing any missing value with an em dash. The product profile view model is
 * shared at activity scope, and its state is copied into this fragment's own StatsViewModel. That
 * view model's state drives showStats, which rebuilds the whole row list on every update. Profile
 * events are handled by StatsEventCollector, which asks the same StatsViewModel to fetch stats.
 * The row sections are chosen by whether extended stats and dividend data exist.
 */
package com.tormetor.android.stocks.app.product.stats

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.domain.model.money.BigMoney
import com.tormetor.android.stocks.domain.model.security.Security
import com.tormetor.android.stocks.domain.model.security.profile.DividendFrequency
import databinding.FragmentProductStatsBinding
import decoration.DividerDecoration
import app.money.format.MoneyFormatter as NumberFormats
import items.StatItems
import keyvalue.KeyValueStatItem
import kotlinx.coroutines.launch
import identity.Identifiable
import money.max
import money.min
import com.tormetor.android.stocks.features.all.product.ProductProfileViewModel
import productprofile.ProductProfileViewModelFactory
import stats.StatsAdapter
import stats.StatsUiState
import stats.StatsViewModel
import text.unbox
import viewbinding.binding
import viewmodel.AssistedViewModelFactory

class ProductStatsFragment(
    private val numberFormats: NumberFormats,
    private val productProfileViewModelFactory: ProductProfileViewModelFactory,
    private val viewModelFactory: ViewModelProvider.Factory
) : BaseFragment(R.layout.fragment_product_stats) {

    /**
     * Scoped to the activity, so every fragment in that activity sees the same profile state and
     * events.
     */
    private val productProfileViewModel: ProductProfileViewModel by activityViewModels {
        AssistedViewModelFactory(
            productProfileViewModelFactory,
            requireActivity()
        )
    }

    /**
     * Scoped to this fragment and built by the injected factory; StatsEventCollector also uses it,
     * which is why it is internal and not private.
     */
    internal val viewModel: StatsViewModel by viewModels {  viewModelFactory }

    private val viewBinding: FragmentProductStatsBinding by binding(FragmentProductStatsBinding::bind)

    /**
     * Assigned in onViewCreated before any observer is registered, because showStats calls it and
     * a lateinit read before assignment throws.
     */
    private lateinit var statsAdapter: StatsAdapter

    /**
     * Rows are built in a fixed order: main, then market info, then dividend, then about. The
     * whole list is replaced on each state change.
     */
    private fun showStats(uiState: StatsUiState) {
        // Without a security nothing is rendered and the adapter keeps its previous rows. The rows
        // below read the security without further null checks.
        uiState.security ?: return
        val mainStats = listOf<Identifiable>(
            StatItems.SectionTitleItem(
                getString(R.string.product_profile_section_title_stats)
            ),
            KeyValueStatItem(
                key = getString(R.string.product_profile_stats_title_bid),
                value = numberFormats.format(uiState.security.bid)
            ),
            KeyValueStatItem(
                key = getString(R.string.product_profile_stats_title_ask),
                value = numberFormats.format(uiState.security.offer)
            ),
            KeyValueStatItem(
                key = getString(R.string.product_profile_stats_title_opening_bid),
                value = uiState.security.openingBid?.let { numberFormats.format(it) } ?: NOT_AVAILABLE_ENTRY
            ),
            KeyValueStatItem(
                key = getString(R.string.product_profile_stats_title_closing_bid),
                value = uiState.security.closingBid?.let { numberFormats.format(it) } ?: NOT_AVAILABLE_ENTRY
            ),
            KeyValueStatItem(
                key = getString(R.string.product_stats_today_range),
                value = calculateTodayRangeValue(uiState.security)
            )
        )
        // Shown only when extendedStats is present (see fullStats).
        val marketInfoStats = listOf(
            KeyValueStatItem(
                key = getString(R.string.product_stats_fifty_two_week_range),
                value = calculate52WeekRangeValue(uiState)
            ),
            KeyValueStatItem(
                key = getString(R.string.product_stats_market_cap),
                value = uiState.extendedStats?.marketCap?.let {
                    // There are two fallbacks: one for a null market cap, and one for when unbox
                    // returns null for the formatted result.
                    requireContext().unbox(numberFormats.formatShortStyleCurrency(it)) ?: NOT_AVAILABLE_ENTRY
                } ?: NOT_AVAILABLE_ENTRY
            ),
            KeyValueStatItem(
                key = getString(R.string.product_stats_revenue),
                value = uiState.extendedStats?.revenue?.let {
                    requireContext().unbox(numberFormats.formatShortStyleCurrency(it)) ?: NOT_AVAILABLE_ENTRY
                } ?: NOT_AVAILABLE_ENTRY
            ),
            KeyValueStatItem(
                key = getString(R.string.product_stats_p_e_ratio),
                value =
                uiState.extendedStats?.peRatio?.let { numberFormats.format(it) { decimals = 2 } }
                    ?: NOT_AVAILABLE_ENTRY
            ),
            KeyValueStatItem(
                key = getString(R.string.product_stats_eps),
                value = uiState.extendedStats?.epsRatio?.let { numberFormats.format(it) }
                    ?: NOT_AVAILABLE_ENTRY
            ),
            KeyValueStatItem(
                key = getString(R.string.product_stats_earnings_date),
                value = uiState.extendedStats?.earningsDate?.let {
                    // Dates use the formatter's medium date style, the same style as the
                    // ex-dividend date row below.
                    numberFormats.mediumDateFormatter.format(it)
                } ?: NOT_AVAILABLE_ENTRY
            )
        )
        val dividendStats = listOf(
            StatItems.CategoryHeaderItem(titleResId = R.string.product_stats_dividend_category_header),
            KeyValueStatItem(
                key = getString(R.string.product_stats_dividend_per_share),
                value = uiState.extendedStats?.dividendPerShare?.let { numberFormats.format(it) }
                    ?: NOT_AVAILABLE_ENTRY
            ),
            KeyValueStatItem(
                key = getString(R.string.product_stats_dividend_yield),
                value = uiState.extendedStats?.dividendYield?.let {
                    // The yield is divided by 100 to four decimal places before it is formatted,
                    // so a stored 3.25 becomes 0.0325. The percentage is formatted with withPrefix
                    // set to false, and a null result also falls back to the dash.
                    numberFormats.formatPercentage(
                        it.divide(
                            100.toBigDecimal(),
                            4,
                            BigMoney.DEFAULT_ROUNDING_MODE
                        )
                    ) { withPrefix = false } ?: NOT_AVAILABLE_ENTRY
                } ?: NOT_AVAILABLE_ENTRY
            ),
            KeyValueStatItem(
                key = getString(R.string.product_stats_ex_dividend_date),
                value = uiState.extendedStats?.exDividendDate?.let {
                    numberFormats.mediumDateFormatter.format(
                        it
                    )
                } ?: NOT_AVAILABLE_ENTRY
            ),
            KeyValueStatItem(
                key = getString(R.string.product_stats_dividend_frequency),
                value = uiState.extendedStats?.dividendFrequency?.let { requireContext().unbox(it.label) }
                    ?: NOT_AVAILABLE_ENTRY
            )
        )
        // Always shown. The ISIN row uses the security id directly with no fallback, while a null
        // ticker becomes a dash.
        val aboutStats = listOf(
            StatItems.CategoryHeaderItem(
                titleResId = R.string.product_stats_info_category_title
            ),
            KeyValueStatItem(
                key = getString(R.string.product_stats_symbol_title),
                value = uiState.security.tickerCode ?: NOT_AVAILABLE_ENTRY
            ),
            KeyValueStatItem(
                key = getString(R.string.product_stats_isin_title),
                value = uiState.security.id
            )
        )
        // The list mixes money, date and enum values, which is why the check below compares each
        // element to null and to DividendFrequency.NOT_AVAILABLE.
        val nullDividendStats = listOf(
            uiState.extendedStats?.dividendPerShare,
            uiState.extendedStats?.dividendYield,
            uiState.extendedStats?.exDividendDate,
            uiState.extendedStats?.dividendFrequency
        )
        // The dividend section is shown only if at least one dividend value is available
        val shouldShowDividendStats = nullDividendStats.any {
            // A frequency of NOT_AVAILABLE counts as missing. If it is the only non-null dividend
            // value, the dividend section stays hidden.
            it != null && it != DividendFrequency.NOT_AVAILABLE
        }
        // With no extendedStats, both the market info and dividend sections are dropped, leaving
        // only the main and about rows.
        val fullStats =
            if (uiState.extendedStats != null) {
                if (shouldShowDividendStats) {
                    mainStats + marketInfoStats + dividendStats + aboutStats
                } else {
                    mainStats + marketInfoStats + aboutStats
                }
            } else {
                mainStats + aboutStats
            }
        statsAdapter.setStats(fullStats)
    }

    /**
     * Both ends must be present. If either one is null, the row shows a single dash and not a
     * half-filled range.
     */
    private fun calculate52WeekRangeValue(uiState: StatsUiState): String {
        val highPrice52week = uiState.extendedStats?.highPrice52week
        val lowPrice52week = uiState.extendedStats?.lowPrice52week
        return if (highPrice52week != null && lowPrice52week != null) {
            "${numberFormats.format(lowPrice52week)} $EM_DASH " +
                    numberFormats.format(highPrice52week)
        } else {
            NOT_AVAILABLE_ENTRY
        }
    }

    /**
     * The range is widened to include the current bid, using min for the low end and max for the
     * high end. For example, low 10, high 12 and bid 12.5 give "10 — 12.5". If there are no stats
     * or either bound is missing, the row shows a dash.
     */
    private fun calculateTodayRangeValue(security: Security): String {
        val todayHigh = security.stats?.todayHigh
        val todayLow = security.stats?.todayLow
        return if (todayHigh != null && todayLow != null) {
            "${numberFormats.format(todayLow.min(security.bid))} $EM_DASH " +
                    numberFormats.format(todayHigh.max(security.bid))
        } else {
            NOT_AVAILABLE_ENTRY
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the fragment's StatsViewModel along with the context.
        statsAdapter = StatsAdapter(requireContext(), viewModel)
        viewBinding.recyclerView.adapter = statsAdapter
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and restarted when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            productProfileViewModel.productProfileEvent.collect(StatsEventCollector(this@ProductStatsFragment))
        }
        // Copies the profile state into the local view model. The local view model's observer
        // below is what actually renders.
        productProfileViewModel.state.observe(viewLifecycleOwner) { uiState ->
            viewModel.setState(uiState)
        }
        viewModel.state.observe(viewLifecycleOwner) { uiState ->
            showStats(uiState)
        }
        // Runs on every view creation, which is safe because each new view has a new RecyclerView
        // with no decorations yet.
        viewBinding.recyclerView.addItemDecoration(
            DividerDecoration(
                context = requireContext(),
                dividerDrawableResId = R.drawable.divider
            )
        )
    }
}

private const val EM_DASH = "\u2014"
/**
 * Missing values use the same character as the range separator.
 */
private const val NOT_AVAILABLE_ENTRY = EM_DASH

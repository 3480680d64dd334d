/*
 * Builds the sections of securities shown in the asset list, either from a text search or, when
 * the query is empty, from a per-type listing plus an optional popular section. The first overload
 * forwards the filter request to the market service. The second makes one search call for a
 * non-empty query and splits the result into two sections for the requested type. For an empty
 * query it starts the type listing in a child coroutine while it loads the popular section from
 * PopularListUseCase, then waits for the listing.
 */
package com.tormetor.android.stocks.features.all.assetlist.usecase

import app.filters.FilteredAssetsBody
import app.filters.FilteredAssetsResponse
import app.filters.ToggleFiltersWrap
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService
import com.tormetor.android.stocks.features.all.assetlist.presenter.SecurityListSection
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class AssetListSearchUseCase constructor(
    private val marketQueryService: MarketQueryService,
    private val repository: PopularListUseCase,
) {
    /**
     * The filter sections of [type] with the checked ones of [filters], and how many securities
     * they let through.
     */
    suspend fun search(type: SecurityType, filters: FilteredAssetsBody): FilteredAssetsResponse =
        marketQueryService.getSecurityFilters(type, filters)

    /**
     * Returns two sections for a non-empty query and one or two otherwise; filters are used only
     * when the query is empty.
     */
    suspend fun search(
        type: SecurityType,
        query: String,
        filters: List<ToggleFilter>,
    ): List<SecurityListSection> = coroutineScope {
        when {
            // Both sections are built from the same response and are returned even when their
            // asset lists are empty.
            query.isNotEmpty() -> {
                val searchResults =
                    marketQueryService.search(query, type.toString())
                listOf(
                    SecurityListSection(
                        label = BoxedString.Simple(R.string.asset_lists_all_assets_header),
                        assets = searchResults.securities.let {
                            // This when has no else branch, so it must cover every SecurityType; a
                            // new type needs a case here and in the two matching whens below.
                            when (type) {
                                SecurityType.EQTY -> it.eqty
                                SecurityType.ETF -> it.etf
                                SecurityType.ETC -> it.etc
                                SecurityType.CRYPTO -> it.crypto
                            }
                        }.map { security -> security.security },
                    ),
                    SecurityListSection(
                        label = BoxedString.WithArguments(
                            R.string.search_results_header_results_under_price,
                            query
                        ),
                        assets = searchResults.securitiesUnderPrice.let {
                            when (type) {
                                SecurityType.EQTY -> it.eqty
                                SecurityType.ETF -> it.etf
                                SecurityType.ETC -> it.etc
                                SecurityType.CRYPTO -> it.crypto
                            }
                        }.map { security -> security.security },
                    ),
                )
            }
            else -> {
                // Started with async so the listing request runs while the popular list is
                // fetched; coroutineScope waits for it and cancels it if the popular fetch throws.
                val deferred = async {
                    when (type) {
                        // EQTY is listed through search with the empty query and ignores filters.
                        // ETF and ETC pass the filters, and CRYPTO uses its own endpoint without
                        // them.
                        SecurityType.EQTY -> marketQueryService.search(
                            query,
                            type.toString()
                        ).securities.eqty.map { it.security }
                        SecurityType.ETF -> marketQueryService.getSecuritiesByType(
                            type,
                            FilteredAssetsBody(ToggleFiltersWrap(filters))
                        )
                        SecurityType.ETC -> marketQueryService.getSecuritiesByType(
                            type,
                            FilteredAssetsBody(ToggleFiltersWrap(filters))
                        )
                        SecurityType.CRYPTO -> marketQueryService.getCryptoSecurities().securities
                    }
                }
                // Order is fixed with popular first: no filters and a popular list gives [popular,
                // all assets], while one or more filters give [all assets] only.
                buildList<SecurityListSection> {
                    // The popular section is only shown when no filters are applied
                    if (filters.isEmpty()) {
                        // A null result means there is no popular section, so nothing is added; no
                        // field is passed.
                        repository.getPopularList(type, null)?.run(this::add)
                    }

                    // await rethrows any failure from the listing request here.
                    add(
                        SecurityListSection(
                            label = BoxedString.Simple(R.string.asset_lists_all_assets_header),
                            assets = deferred.await(),
                        )
                    )
                }
            }
        }
    }
}

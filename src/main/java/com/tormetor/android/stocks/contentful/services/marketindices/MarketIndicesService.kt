/*
 * Loads market indices from Contentful entries of content type marketIndex and maps them to app
 * models, resolving each icon to a country flag drawable through the held Context. Both methods
 * wrap their outcome in a Result: coroutine cancellation is rethrown so it still reaches the
 * caller, and any other throwable becomes a failure.
 */
package com.tormetor.android.stocks.contentful.services.marketindices

import android.content.Context
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.contentful.ContentfulFetcher
import com.tormetor.android.stocks.contentful.data.ContentfulAssetType
import com.tormetor.android.stocks.contentful.data.marketindices.ContentfulMarketIndex
import com.tormetor.android.stocks.contentful.data.marketindices.DetailedMarketIndex
import com.tormetor.android.stocks.domain.model.onboarding.CountryFlags
import model.MarketIndex
import java.util.concurrent.CancellationException

class MarketIndicesService(
    private val context: Context,
    private val contentfulFetcher: ContentfulFetcher,
) : MarketIndicesService2 {

    /**
     * Fetches every marketIndex entry at depth 1 with no filters, keeping only the id, name and
     * flag drawable of each; when no entries come back, the result is a success with an empty
     * list.
     */
    override suspend fun fetchAllIndices(): Result<List<MarketIndex>> = try {
        Result.success(
            contentfulFetcher.fetchEntries(
                contentType = "marketIndex",
                depth = 1,
                filters = emptyMap(),
                clazz = ContentfulMarketIndex::class.java,
            ).map { MarketIndex(
                it.id,
                it.name,
                CountryFlags.drawableId(context, it.icon)
            ) }
        )
    } catch (e: Throwable) {
        // Cancellation is rethrown rather than wrapped in a failure
        if (e is CancellationException) throw e
        Result.failure(e)
    }

    /**
     * Loads a single entry by id at depth 2, one level deeper than the list fetch; the returned
     * model keeps the requested id rather than one read from the entry.
     */
    override suspend fun fetchIndex(id: String): Result<DetailedMarketIndex> = try {
        val result = contentfulFetcher.fetchEntryById(
            contentType = "marketIndex",
            id = id,
            depth = 2,
            clazz = ContentfulMarketIndex::class.java,
        )

        Result.success(
            DetailedMarketIndex(
                id = id,
                name = result.name,
                fullName = result.fullName,
                icon = CountryFlags.drawableId(context, result.icon),
                description = result.description,
                tag = result.tag,
                popularLists = result.popularLists?.associate { popularList ->
                    // A null key stands for all asset types
                    val type = when (popularList.assetType) {
                        ContentfulAssetType.ALL -> null
                        ContentfulAssetType.EQTY -> SecurityType.EQTY
                        ContentfulAssetType.CRYPTO -> SecurityType.CRYPTO
                        ContentfulAssetType.ETF -> SecurityType.ETF
                        ContentfulAssetType.ETC -> SecurityType.ETC
                    }
                    // associate keeps the last list for a repeated asset type, so a duplicate type
                    // overwrites the earlier one; a null popularLists gives an empty map.
                    type to popularList.items.map { it.isin }
                } ?: emptyMap(),
            )
        )
    } catch (e: Throwable) {
        // Cancellation is rethrown rather than wrapped in a failure
        if (e is CancellationException) throw e
        Result.failure(e)
    }
}

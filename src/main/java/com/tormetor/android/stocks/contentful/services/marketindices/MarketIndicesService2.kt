package com.tormetor.android.stocks.contentful.services.marketindices

import com.tormetor.android.stocks.contentful.data.marketindices.DetailedMarketIndex
import model.MarketIndex

/** The market indices the CMS lists, and one index in detail. */
interface MarketIndicesService2 {
    suspend fun fetchAllIndices(): Result<List<MarketIndex>>

    suspend fun fetchIndex(id: String): Result<DetailedMarketIndex>
}

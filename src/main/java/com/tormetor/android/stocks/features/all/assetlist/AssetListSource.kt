/*
 * Enumerates the nine kinds of source an asset list can have.
 */
package com.tormetor.android.stocks.features.all.assetlist

enum class AssetListSource {
    GAINERS_LOSERS,
    TAG,
    CRYPTO,
    CONTENTFUL,
    MARKET_INDEX,
    NEWLY_ADDED,
    AVAILABLE_CASH,
    ETC,
    ETF
}

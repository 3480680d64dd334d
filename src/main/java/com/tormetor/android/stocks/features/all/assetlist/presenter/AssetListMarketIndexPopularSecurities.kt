/*
 * Loads one popular list's securities by ISIN into a section that shows a divider. An ETF-specific
 * header is used when the list's type is ETF.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter

import app.collection.model.CollectionRequestBody
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService

suspend fun getPopularSecurities(
    marketQueryService: MarketQueryService,
    type: SecurityType?,
    isins: List<String>
): SecurityListSection {
    // A null type or any non-ETF type gets the general popular-assets header.
    val label = if (type == SecurityType.ETF) {
        BoxedString.Simple(R.string.asset_lists_most_popular_assets_etfs_header)
    } else {
        BoxedString.Simple(R.string.asset_lists_most_popular_assets_header)
    }

    return SecurityListSection(
        label, // title
        divider = true,
        assets = marketQueryService.getSecuritiesList(CollectionRequestBody(isins)).securities
    )
}

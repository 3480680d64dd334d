/*
 * Builds the most popular section for a security type by reading a list of ISINs from the content
 * service and resolving them to securities through the market service. It returns null rather than
 * an empty section, so callers can simply skip it.
 */
package com.tormetor.android.stocks.features.all.assetlist.usecase

import app.collection.model.CollectionRequestBody
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService
import com.tormetor.android.stocks.contentful.ContentfulService
import com.tormetor.android.stocks.features.all.assetlist.presenter.SecurityListSection

class PopularListUseCase(
    private val marketQueryService: MarketQueryService,
    private val contentfulSource: ContentfulService,
) {

    suspend fun getPopularList(
        securityType: SecurityType,
        field: String?
    ): SecurityListSection? {
        val securities = contentfulSource.fetchPopularListIsin(
            securityType,
            field
        ).let { isinsList ->
            if (isinsList.isNullOrEmpty()) {
                emptyList()
            } else {
                marketQueryService.getSecuritiesList(CollectionRequestBody(isinsList)).securities
            }
        }
        // Null is also returned when ISINs exist but the market service resolves none of them.
        return if (securities.isNotEmpty()) {
            SecurityListSection(
                label = BoxedString.Simple(R.string.asset_lists_most_popular_assets_header),
                divider = true,
                assets = securities,
            )
        } else null
    }
}

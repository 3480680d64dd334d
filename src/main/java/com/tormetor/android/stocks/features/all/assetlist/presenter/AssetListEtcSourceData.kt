/*
 * Builds the ETC asset list's source data from a fixed title, an annotated description and the
 * sections returned by searching ETC securities with the query and the applied toggle filters.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.features.all.assetlist.AssetListEmptyState

/**
 * Search is enabled only while no filter is applied, and the header action is always the empty
 * state, so no FilterAction is offered here, unlike the ETF list.
 */
suspend fun AssetListEtcPresenter.loadEtcSourceData(
    query: String,
    appliedFilters: List<ToggleFilter>,
): AssetListSourceData = AssetListSourceData(
    headerTitle = BoxedString.Simple(R.string.exchange_traded_commodities_title),
    headerDescription = annotatedStringProcessor.applyAnnotationsTo(
        dataProvider.context.getText(R.string.exchange_etc_description)
    ),
    headerAction = AssetListEmptyState.instance,
    searchable = appliedFilters.isEmpty(),
    sections = assetListUseCase.search(
        SecurityType.ETC,
        query,
        appliedFilters,
    ),
)

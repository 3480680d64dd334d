/*
 * Builds the ETF asset list's source data: fixed title, annotated description, sections from
 * searching ETFs with the query and applied filters, and a header action chosen by the query.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.features.all.assetlist.AssetListEmptyState
import com.tormetor.android.stocks.features.all.assetlist.FilterAction

/**
 * Searching and filtering exclude each other: a non-empty query swaps the FilterAction for the
 * empty state, and any applied filter disables search. For example, an empty query with one filter
 * yields a FilterAction carrying it and searchable false.
 */
suspend fun AssetListEtfPresenter.loadEtfSourceData(
    query: String,
    appliedFilters: List<ToggleFilter>,
): AssetListSourceData = AssetListSourceData(
    headerTitle = BoxedString.Simple(R.string.exchange_traded_funds_title),
    headerDescription = annotatedStringProcessor.applyAnnotationsTo(
        dataProvider.context.getText(R.string.exchange_etf_description)
    ),
    // The filter action is only offered while no search query is entered
    headerAction = if (query.isEmpty()) FilterAction(appliedFilters) else AssetListEmptyState.instance,
    searchable = appliedFilters.isEmpty(),
    sections = assetListUseCase.search(
        SecurityType.ETF,
        query,
        appliedFilters,
    ),
)

/*
 * Builds the crypto asset list's source data: a fixed title, a description whose annotations are
 * applied by the presenter's processor, and sections from searching crypto securities with the
 * query.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.security.SecurityType

/**
 * Crypto passes an empty filter list and keeps search always enabled, so only the query narrows
 * results; headerAction is left to its default.
 */
suspend fun AssetListCryptoPresenter.loadCryptoSourceData(query: String): AssetListSourceData =
    AssetListSourceData(
        headerTitle = BoxedString.Simple(R.string.curated_list_crypto_title),
        headerDescription = annotatedStringProcessor.applyAnnotationsTo(
            dataProvider.context.getText(R.string.commission_crypto_description)
        ),
        searchable = true,
        sections = assetListUseCase.search(
            SecurityType.CRYPTO,
            query,
            emptyList(),
        ),
    )

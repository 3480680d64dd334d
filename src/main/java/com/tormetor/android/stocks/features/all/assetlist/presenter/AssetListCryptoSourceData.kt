package com.tormetor.android.stocks.features.all.assetlist.presenter

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.features.all.assetlist.usecase.AssetListSearchUseCase
import com.tormetor.android.stocks.onboarding.debugtool.SamplePhotoPart

/**
 * Crypto is always searchable and never filtered, so the search gets an empty filter list. Both
 * casts throw ClassCastException if the injected types differ.
 */
private suspend fun AssetListCryptoPresenter.loadCryptoSourceData(query: String): AssetListSourceData =
    AssetListSourceData(
        headerTitle = BoxedString.Simple(R.string.curated_list_crypto_title),
        headerDescription = annotatedStringProcessor.process(
            (resourceProvider as SamplePhotoPart).context.getText(R.string.commission_crypto_description)
        ),
        searchable = true,
        sections = (assetListUseCase as AssetListSearchUseCase).search(
            SecurityType.CRYPTO,
            query,
            emptyList(),
        ),
    )

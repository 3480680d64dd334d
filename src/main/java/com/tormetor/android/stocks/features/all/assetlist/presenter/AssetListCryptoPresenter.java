/*
 * Supplies crypto asset list data by passing the query string and this presenter to a suspending
 * loader, so the ContextProvider, annotated string processor and search use case held in its
 * public final fields go along with the call.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter;

import com.tormetor.android.stocks.onboarding.debugtool.ContextProvider;
import com.tormetor.android.stocks.features.all.assetlist.usecase.AssetListSearchUseCase;
import com.tormetor.android.stocks.common.util.spanned.AnnotatedStringProcessor;

import kotlin.coroutines.Continuation;

public final class AssetListCryptoPresenter implements CryptoAssetListPresenter {
    public final ContextProvider dataProvider;
    public final AnnotatedStringProcessor annotatedStringProcessor;
    public final AssetListSearchUseCase assetListUseCase;

    public AssetListCryptoPresenter(ContextProvider samplePhotoPart, AnnotatedStringProcessor annotatedStringProcessor, AssetListSearchUseCase assetListSearchUseCase) {
        this.dataProvider = samplePhotoPart;
        this.annotatedStringProcessor = annotatedStringProcessor;
        this.assetListUseCase = assetListSearchUseCase;
    }

    @Override
    public final Object getData(String str, Continuation continuation) {
        // Takes only a query, unlike the ETC and ETF presenters, which also take a list; returns
        // the loader's result, or the coroutine suspension marker if loading suspends.
        return AssetListCryptoSourceDataKt.loadCryptoSourceData(this, str, continuation);
    }
}

package com.tormetor.android.stocks.features.all.assetlist.presenter;

import com.tormetor.android.stocks.onboarding.debugtool.SamplePhotoPart;
import com.tormetor.android.stocks.features.all.assetlist.usecase.AssetListSearchUseCase;
import com.tormetor.android.stocks.features.all.assetlist.usecase.AssetListUseCase;
import com.tormetor.android.stocks.common.util.spanned.AnnotatedStringProcessor;
import com.google.android.gms.internal.mlkit_vision_common.n4_2;

import kotlin.coroutines.Continuation;

public final class AssetListCryptoPresenter implements CryptoAssetListPresenter {
    public final provider.DataProvider dataProvider;
    public final AnnotatedStringProcessor annotatedStringProcessor;
    public final AssetListUseCase assetListUseCase;

    /**
     * The search use case and sample photo part are kept only as their AssetListUseCase and
     * DataProvider types.
     */
    public AssetListCryptoPresenter(SamplePhotoPart samplePhotoPart, AnnotatedStringProcessor annotatedStringProcessor, AssetListSearchUseCase assetListSearchUseCase) {
        this.dataProvider = samplePhotoPart;
        this.annotatedStringProcessor = annotatedStringProcessor;
        this.assetListUseCase = assetListSearchUseCase;
    }

    /**
     * Takes no id list, unlike the ETC and ETF presenters, and only hands the query and this
     * presenter to its getData$2 block.
     */
    public final Object getData(String str, Continuation continuation) {
        return n4_2.e(new AssetListCryptoPresenter$getData$2(this, str, null), continuation);
    }
}

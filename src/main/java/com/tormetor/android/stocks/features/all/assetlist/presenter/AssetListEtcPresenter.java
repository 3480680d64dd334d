/*
 * Supplies ETC asset list data by passing a query string, a raw list and this presenter to a
 * suspending loader, so the ContextProvider, annotated string processor and search use case held
 * in its public final fields go along with the call.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter;

import com.tormetor.android.stocks.onboarding.debugtool.ContextProvider;
import com.tormetor.android.stocks.features.all.assetlist.usecase.AssetListSearchUseCase;
import com.tormetor.android.stocks.common.util.spanned.AnnotatedStringProcessor;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class AssetListEtcPresenter implements AssetListDataPresenter {
    public final ContextProvider dataProvider;
    public final AnnotatedStringProcessor annotatedStringProcessor;
    public final AssetListSearchUseCase assetListUseCase;

    public AssetListEtcPresenter(ContextProvider samplePhotoPart, AnnotatedStringProcessor annotatedStringProcessor, AssetListSearchUseCase assetListSearchUseCase) {
        this.dataProvider = samplePhotoPart;
        this.annotatedStringProcessor = annotatedStringProcessor;
        this.assetListUseCase = assetListSearchUseCase;
    }

    @Override // com.tormetor.android.stocks.features.all.assetlist.presenter.AssetListDataPresenter
    public final Object getData(String str, List list, Continuation continuation) {
        // The list is forwarded unchanged; the value returned is the loader's result, or the
        // coroutine suspension marker when loading pauses and later resumes through the
        // continuation.
        return AssetListEtcSourceDataKt.loadEtcSourceData(this, str, list, continuation);
    }
}

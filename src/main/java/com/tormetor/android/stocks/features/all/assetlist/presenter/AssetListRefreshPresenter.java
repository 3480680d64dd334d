package com.tormetor.android.stocks.features.all.assetlist.presenter;

import kotlin.coroutines.Continuation;

public interface AssetListRefreshPresenter extends BaseAssetListPresenter {
    /**
     * Returns either the result or a suspension marker, as Kotlin suspend calls do.
     */
    Object refresh(Continuation continuation);
}

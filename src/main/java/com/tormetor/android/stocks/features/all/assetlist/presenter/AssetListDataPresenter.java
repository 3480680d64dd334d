package com.tormetor.android.stocks.features.all.assetlist.presenter;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface AssetListDataPresenter extends BaseAssetListPresenter {
    /**
     * Returns either the result or a suspension marker, as Kotlin suspend calls do.
     */
    Object getData(String str, List list, Continuation continuation);
}

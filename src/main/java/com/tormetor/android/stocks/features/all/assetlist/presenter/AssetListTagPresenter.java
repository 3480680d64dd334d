package com.tormetor.android.stocks.features.all.assetlist.presenter;

import com.tormetor.android.stocks.common.domain.model.search.CheckableBasicTag;
import com.tormetor.android.stocks.common.network.restful.error.HttpError;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface AssetListTagPresenter extends BaseAssetListPresenter {
    ArrayList filterTags(List list, CheckableBasicTag checkableBasicTag);

    /**
     * Declares HttpError, so callers must handle a failed tag load.
     */
    Object loadTags(List list, Continuation continuation) throws HttpError;
}

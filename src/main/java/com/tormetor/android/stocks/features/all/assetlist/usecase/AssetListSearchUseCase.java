/*
 * Searches securities of one type for a query, keeping a market query service and a popular list
 * use case that it hands to the search block by passing itself.
 */
package com.tormetor.android.stocks.features.all.assetlist.usecase;

import com.tormetor.android.stocks.common.domain.model.security.SecurityType;
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService;
import kotlinx.coroutines.CoroutineScopeKt;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class AssetListSearchUseCase implements AssetListUseCase {
    public final MarketQueryService marketQueryService;
    public final PopularListUseCase popularListUseCase;

    public AssetListSearchUseCase(MarketQueryService marketQueryService, PopularListUseCase popularListUseCase) {
        this.marketQueryService = marketQueryService;
        this.popularListUseCase = popularListUseCase;
    }

    public final Object search(SecurityType securityType, String str, List list, Continuation continuation) {
        // coroutineScope suspends until the block and any coroutines it starts finish; a failure
        // cancels the rest and is rethrown. The query, type and list go into the block unchanged.
        return CoroutineScopeKt.coroutineScope(new AssetListSearchUseCase$search$2(str, this, securityType, list, null), continuation);
    }
}

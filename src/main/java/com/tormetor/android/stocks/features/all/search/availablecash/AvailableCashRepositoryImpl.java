/*
 * Implements the data source by holding the MarketQueryService passed to the constructor and
 * returning that same reference from getRepository.
 */
package com.tormetor.android.stocks.features.all.search.availablecash;

import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService;

public final class AvailableCashRepositoryImpl implements AvailableCashDataSource {
    public final MarketQueryService marketQueryService;

    public AvailableCashRepositoryImpl(MarketQueryService queryService) {
        marketQueryService = queryService;
    }

    @Override
    public final MarketQueryService getRepository() {
        return marketQueryService;
    }
}

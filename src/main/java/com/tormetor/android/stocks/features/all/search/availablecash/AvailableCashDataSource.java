package com.tormetor.android.stocks.features.all.search.availablecash;

import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService;

/**
 * Where the available-cash lists come from.
 */
public interface AvailableCashDataSource {
    MarketQueryService getRepository();
}

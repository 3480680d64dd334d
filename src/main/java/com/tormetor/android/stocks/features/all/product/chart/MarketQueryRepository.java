/*
 * Holds a MarketQueryService given at construction and adds no behavior of its own; it implements
 * ProductChartMarker, which declares nothing, and Repository.
 */
package com.tormetor.android.stocks.features.all.product.chart;

import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService;

import repository.Repository;

public final class MarketQueryRepository implements ProductChartMarker, Repository {

    public final MarketQueryService marketQueryService;

    public MarketQueryRepository(MarketQueryService marketQueryService) {
        this.marketQueryService = marketQueryService;
    }
}

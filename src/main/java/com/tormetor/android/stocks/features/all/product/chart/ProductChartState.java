/*
 * Read-only queries on a chart's state: tradability, market state, extended hours, point count,
 * loading, and whether data exists.
 */
package com.tormetor.android.stocks.features.all.product.chart;

import com.tormetor.android.stocks.common.domain.model.security.profile.MarketState;

public interface ProductChartState {
    boolean isTradable();

    MarketState getMarketState();

    boolean isExtendedHours();

    int getPointCount();

    boolean isLoading();

    boolean hasData();
}

/*
 * Singleton chart state with fixed answers: three points, extended hours, not loading, not
 * tradable and no market state.
 */
package com.tormetor.android.stocks.features.all.portfolio.chart;

import com.tormetor.android.stocks.common.domain.model.security.profile.MarketState;
import com.tormetor.android.stocks.features.all.product.chart.ProductChartUtilsKt;

public final class ChartDefaultState implements ChartState {
    public static final ChartDefaultState INSTANCE = new ChartDefaultState();

    @Override
    public final int getPointCount() {
        return 3;
    }

    @Override
    public final boolean hasData() {
        // The result comes from the shared closed-market check applied to this state, not from a
        // stored value.
        return ProductChartUtilsKt.isMarketClosed(this);
    }

    @Override
    public final boolean isExtendedHours() {
        return true;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final boolean isTradable() {
        return false;
    }

    @Override
    public final MarketState getMarketState() {
        // Returns null, so callers reading a market state from this object must handle its
        // absence.
        return null;
    }
}

/*
 * Chart state for a failed load. It keeps whether a retry is allowed and the selected time frame.
 * Every other ChartState answer is a fixed constant: three points, no extended hours, not loading,
 * not tradable and a null market state. Equality and hashing depend only on the two stored fields.
 */
package com.tormetor.android.stocks.features.all.portfolio.chart;

import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame;
import com.tormetor.android.stocks.common.domain.model.security.profile.MarketState;

public final class ChartErrorState implements ChartState {
    public final boolean allowRefresh;
    public final PriceChartTimeFrame selectedTimeFrame;

    public ChartErrorState(boolean allowRefresh, PriceChartTimeFrame priceChartTimeFrame) {
        this.allowRefresh = allowRefresh;
        this.selectedTimeFrame = priceChartTimeFrame;
    }

    /**
     * This is the same fixed point count that the default chart state returns.
     */
    @Override
    public final int getPointCount() {
        return 3;
    }

    @Override
    public final boolean hasData() {
        // Whether this state's market is closed; getMarketState always returns null here.
        return getMarketState() == MarketState.MARKET_CLOSED;
    }

    @Override
    public final boolean isExtendedHours() {
        return false;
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
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartErrorState)) {
            return false;
        }
        ChartErrorState chartErrorState = (ChartErrorState) obj;
        // Time frames are compared with ==, so two states match only when they refer to the same
        // time frame object, or both are null.
        return this.allowRefresh == chartErrorState.allowRefresh && this.selectedTimeFrame == chartErrorState.selectedTimeFrame;
    }

    @Override
    public final int hashCode() {
        int i = this.allowRefresh ? 1 : 0;
        PriceChartTimeFrame priceChartTimeFrame = this.selectedTimeFrame;
        // allowRefresh true with a null time frame hashes to 1 * 31 + 0 = 31. False with null
        // gives 0.
        return (i * 31) + (priceChartTimeFrame == null ? 0 : priceChartTimeFrame.hashCode());
    }

    public final String toString() {
        // The label reads Error rather than the class name, and the refresh error state uses the
        // same prefix.
        return "Error(allowRefresh=" + this.allowRefresh + ", selectedTimeFrame=" + this.selectedTimeFrame + ")";
    }
}

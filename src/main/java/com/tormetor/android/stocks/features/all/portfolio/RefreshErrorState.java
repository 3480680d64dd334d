/*
 * View state for a failed portfolio refresh. It holds, in final fields, whether a retry is allowed
 * and which chart time frame is selected. Equality and hashing depend only on those two fields.
 */
package com.tormetor.android.stocks.features.all.portfolio;

import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame;

public final class RefreshErrorState implements PortfolioViewState {
    public final boolean allowRefresh;
    public final PriceChartTimeFrame selectedTimeFrame;

    public RefreshErrorState(boolean allowRefresh, PriceChartTimeFrame priceChartTimeFrame) {
        this.allowRefresh = allowRefresh;
        this.selectedTimeFrame = priceChartTimeFrame;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshErrorState)) {
            return false;
        }
        RefreshErrorState refreshErrorState = (RefreshErrorState) obj;
        // Time frames are compared with ==, so they match only when both are the same object or
        // both are null.
        return this.allowRefresh == refreshErrorState.allowRefresh && this.selectedTimeFrame == refreshErrorState.selectedTimeFrame;
    }

    @Override
    public final int hashCode() {
        int i = this.allowRefresh ? 1 : 0;
        PriceChartTimeFrame priceChartTimeFrame = this.selectedTimeFrame;
        // A null time frame adds 0. With allowRefresh true and a null frame the hash is 1 * 31 + 0
        // = 31.
        return (i * 31) + (priceChartTimeFrame == null ? 0 : priceChartTimeFrame.hashCode());
    }

    public final String toString() {
        return "Error(allowRefresh=" + this.allowRefresh + ", selected=" + this.selectedTimeFrame + ")";
    }
}

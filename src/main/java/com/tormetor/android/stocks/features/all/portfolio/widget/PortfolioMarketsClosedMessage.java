/*
 * A list item with no fields. Every instance of this class equals every other instance, so equals
 * needs no field checks. All instances share one hash code, taken from the markets-closed string
 * resource id.
 */
package com.tormetor.android.stocks.features.all.portfolio.widget;

import com.tormetor.android.stocks.R;

import org.jetbrains.annotations.NotNull;

public final class PortfolioMarketsClosedMessage extends ReviewListItem {
    
    @Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other)
            return true;
        if (!(other instanceof com.tormetor.android.stocks.features.all.portfolio.widget.PortfolioMarketsClosedMessage))
            return false;
        return true;
    }
    
    @Override()
    public final int hashCode() {
        return R.string.portfolio_markets_closed;
    }
    
    @NotNull()
    @Override()
    public final java.lang.String toString() {
        return "PortfolioMessage(message=2132085010)";
    }
}

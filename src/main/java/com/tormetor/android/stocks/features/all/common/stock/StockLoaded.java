/*
 * StockState subtype with no state, exposed through the shared INSTANCE.
 */
package com.tormetor.android.stocks.features.all.common.stock;

public final class StockLoaded extends StockState {
    public static final StockLoaded INSTANCE = new StockLoaded();
}

/*
 * Table indexed by TradingType ordinal and filled once at class load. It gives each listed
 * constant a fixed case number from 1 to 6 in order, so MARKET gives 3 and UNKNOWN 6.
 */
package com.tormetor.android.stocks.common.domain.model.order;

public abstract class TradingTypeSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$order$TradingType;

    static {
        // Sized from values(), so every constant has a slot, and any constant not listed below
        // keeps 0.
        int[] switchMap = new int[TradingType.values().length];
        // Each entry has its own try, so a missing constant is skipped without stopping the rest.
        try {
            switchMap[TradingType.MARKET_FRACTIONAL_QUANTITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[TradingType.MARKET_FRACTIONAL_AMOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[TradingType.MARKET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[TradingType.LIMIT_ORDER_1D.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[TradingType.BASIC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[TradingType.UNKNOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$order$TradingType = switchMap;
    }
}

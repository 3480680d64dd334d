/*
 * Table indexed by OrderDirection ordinal and filled once at class load, with BUY mapped to 1 and
 * SELL to 2. A constant missing at runtime is skipped, and its slot stays 0.
 */
package com.tormetor.android.stocks.common.domain.model.order;

public abstract class OrderDirectionSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$order$OrderDirection;

    static {
        int[] switchMap = new int[OrderDirection.values().length];
        try {
            switchMap[OrderDirection.BUY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[OrderDirection.SELL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$order$OrderDirection = switchMap;
    }
}

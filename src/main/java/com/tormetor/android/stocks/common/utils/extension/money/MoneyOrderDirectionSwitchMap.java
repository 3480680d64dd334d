/*
 * Fills a table from OrderDirection ordinal to case label when the class initialises. BUY maps to
 * 1, SELL maps to 2, and any other constant stays 0.
 */
package com.tormetor.android.stocks.common.utils.extension.money;

import com.tormetor.android.stocks.common.domain.model.order.OrderDirection;

// Maps OrderDirection ordinals to switch case labels
public abstract class MoneyOrderDirectionSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$order$OrderDirection;

    static {
        int[] is = new int[OrderDirection.values().length];
        // Each guarded assignment means a constant missing at run time leaves its slot at 0
        // instead of failing initialisation.
        try {
            is[OrderDirection.BUY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderDirection.SELL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$order$OrderDirection = is;
    }
}

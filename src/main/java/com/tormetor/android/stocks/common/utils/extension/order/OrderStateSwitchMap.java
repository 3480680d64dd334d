/*
 * Builds two lookup tables when the class initialises, one for OrderState and one for
 * OrderDirection, each turning an ordinal into a case label for a switch. Each table is sized from
 * its enum and filled entry by entry. Every entry is guarded, so one missing constant does not
 * stop the rest.
 */
package com.tormetor.android.stocks.common.utils.extension.order;

import com.tormetor.android.stocks.common.domain.model.order.OrderDirection;
import com.tormetor.android.stocks.common.domain.model.order.OrderState;

// Maps OrderState and OrderDirection ordinals to switch case labels
public abstract class OrderStateSwitchMap {
    /**
     * The OrderState labels run from CREATED at 1 to REJECTED at 8, in the order they are assigned
     * below. Unlisted states stay 0.
     */
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$order$OrderState;
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$order$OrderDirection;

    static {
        int[] is = new int[OrderState.values().length];
        try {
            is[OrderState.CREATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderState.EXECUTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderState.PENDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderState.CANCELLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderState.CANCELLATION_REJECTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderState.CANCELLATION_PENDING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderState.EXPIRED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderState.REJECTED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$order$OrderState = is;
        // This table is built independently of the first one. BUY maps to 1 and SELL to 2, so if
        // BUY has ordinal 0 and SELL ordinal 1, the array reads {1, 2}.
        int[] is1 = new int[OrderDirection.values().length];
        try {
            is1[OrderDirection.BUY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[OrderDirection.SELL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$order$OrderDirection = is1;
    }
}

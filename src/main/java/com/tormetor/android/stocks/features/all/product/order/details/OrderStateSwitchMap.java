/*
 * Builds, once at class initialization, a table from OrderState ordinals to case numbers 1 to 3
 * for the three cancellation states; every other state maps to 0.
 */
package com.tormetor.android.stocks.features.all.product.order.details;

import com.tormetor.android.stocks.common.domain.model.order.OrderState;

public abstract class OrderStateSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$order$OrderState;

    // Maps OrderState ordinals to switch case indices.
    static {
        int[] mapping = new int[OrderState.values().length];
        // Each entry has its own try, so a constant missing at runtime skips only that entry and
        // does not fail the whole initialization.
        try {
            mapping[OrderState.CANCELLATION_PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderState.CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderState.CANCELLATION_REJECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$order$OrderState = mapping;
    }
}

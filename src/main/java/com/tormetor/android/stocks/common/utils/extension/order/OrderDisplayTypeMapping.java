/*
 * Builds a table indexed by OrderDisplayType ordinal, once at class initialisation, for switching
 * on the display type. It gives MARKET 1, LIMIT_ORDER_1D 2, BASIC 3 and UNKNOWN 4.
 */
package com.tormetor.android.stocks.common.utils.extension.order;

import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType;

// Maps OrderDisplayType ordinals to switch case labels
public abstract class OrderDisplayTypeMapping {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$order$OrderDisplayType;

    static {
        // The length follows the enum's constant count. A constant added later without an entry
        // here keeps 0 and matches none of labels 1 to 4.
        int[] is = new int[OrderDisplayType.values().length];
        try {
            is[OrderDisplayType.MARKET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderDisplayType.LIMIT_ORDER_1D.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderDisplayType.BASIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderDisplayType.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$order$OrderDisplayType = is;
    }
}

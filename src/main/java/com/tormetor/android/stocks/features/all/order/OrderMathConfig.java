/*
 * Holds one shared instance and a precision constant copied from MathContext.DECIMAL32, which is 7
 * digits.
 */
package com.tormetor.android.stocks.features.all.order;

import java.math.MathContext;

public final class OrderMathConfig {

    public static final OrderMathConfig INSTANCE = new OrderMathConfig();
    public static final int precision = MathContext.DECIMAL32.getPrecision();
}

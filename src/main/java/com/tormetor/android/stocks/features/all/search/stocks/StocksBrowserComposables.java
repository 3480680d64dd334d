package com.tormetor.android.stocks.features.all.search.stocks;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Each field is built once at class load and then shared.
 */
public abstract class StocksBrowserComposables {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;

    static {
        // Each number is tied to its own singleton, so move them as pairs.
        lambda1 = g8_2.d(-1284732203, ComposableSingletons$StocksBrowserActivityKt$lambda_1$1.INSTANCE, false);
        lambda2 = g8_2.d(-927611575, ComposableSingletons$StocksBrowserActivityKt$lambda_2$1.INSTANCE, false);
        lambda3 = g8_2.d(-2014803145, ComposableSingletons$StocksBrowserActivityKt$lambda_3$1.INSTANCE, false);
    }

}

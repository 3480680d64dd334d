/*
 * Creates three composable lambdas once, when the class loads, and keeps them in static final
 * fields so callers share the same instances. Each comes from composableLambdaInstance with a
 * distinct integer key, tracking turned off, and a singleton block as its body.
 */
package com.tormetor.android.stocks.features.all.search.stocks;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StocksBrowserComposables {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1284732203, false, ComposableSingletons$StocksBrowserActivityKt$lambda_1$1.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-927611575, false, ComposableSingletons$StocksBrowserActivityKt$lambda_2$1.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-2014803145, false, ComposableSingletons$StocksBrowserActivityKt$lambda_3$1.INSTANCE);
    }

}

/*
 * Holds nine composable lambdas, created once in the static initializer and shared by every caller
 * through static final fields. Each call to composableLambdaInstance gets its own integer key,
 * false for tracking, and a singleton INSTANCE as its block, so nothing from a caller is captured
 * and the same object can be passed to composables without being rebuilt. The fields are assigned
 * in order from lambda1 to lambda9, and no assignment reads another field, so that order has no
 * effect on the result.
 */
package com.tormetor.android.stocks.features.all.search.stocks;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StocksBrowserScreenComposables {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;
    public static final androidx.compose.runtime.internal.a lambda5;
    public static final androidx.compose.runtime.internal.a lambda6;
    public static final androidx.compose.runtime.internal.a lambda7;
    public static final androidx.compose.runtime.internal.a lambda8;
    public static final androidx.compose.runtime.internal.a lambda9;

    static {
        // None of the nine keys below repeats, either among themselves or within this class.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-434384958, false, ComposableSingletons$StocksBrowserScreenKt$lambda_1$1.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(2122391126, false, ComposableSingletons$StocksBrowserScreenKt$lambda_2$1.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(20435638, false, ComposableSingletons$StocksBrowserScreenKt$lambda_3$1.INSTANCE);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(1366832429, false, ComposableSingletons$StocksBrowserScreenKt$lambda_4$1.INSTANCE);
        lambda5 = ComposableLambdaKt.composableLambdaInstance(-889216211, false, ComposableSingletons$StocksBrowserScreenKt$lambda_5$1.INSTANCE);
        lambda6 = ComposableLambdaKt.composableLambdaInstance(212943844, false, ComposableSingletons$StocksBrowserScreenKt$lambda_6$1.INSTANCE);
        lambda7 = ComposableLambdaKt.composableLambdaInstance(-1283620050, false, ComposableSingletons$StocksBrowserScreenKt$lambda_7$1.INSTANCE);
        lambda8 = ComposableLambdaKt.composableLambdaInstance(-181459995, false, ComposableSingletons$StocksBrowserScreenKt$lambda_8$1.INSTANCE);
        // This is the last assignment; by the rules of static initialization every field is set
        // before any caller can read one.
        lambda9 = ComposableLambdaKt.composableLambdaInstance(-323495527, false, ComposableSingletons$StocksBrowserScreenKt$lambda_9$1.INSTANCE);
    }

}

/*
 * Creates two composable lambda instances at class initialization and shares them through public
 * static final fields.
 */
package com.tormetor.android.stocks.ui.chip;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TagWidgetLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;

    static {
        // Each call passes a distinct integer key and false for the tracked flag. lambdaN wraps
        // lambda_N$1.INSTANCE.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(377233699,  false, ComposableSingletons$TagWidgetKt$lambda_1$1.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(1821524630, false, ComposableSingletons$TagWidgetKt$lambda_2$1.INSTANCE);
    }
}

/*
 * Holds two Compose lambdas, each built once by composableLambdaInstance when the class loads from
 * a singleton body, under its own integer key.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HoldingsComposables {
    /**
     * Static final, so every use shares this one instance instead of creating a new one.
     */
    public static final androidx.compose.runtime.internal.a holdingsLambda1 = ComposableLambdaKt.composableLambdaInstance(1510227917, false, ComposableSingletons$HoldingsKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a holdingsLambda2 = ComposableLambdaKt.composableLambdaInstance(-1744815056, false, ComposableSingletons$HoldingsKt$lambda_2$1.INSTANCE);
}

/*
 * Holds two Compose lambdas, each built once by composableLambdaInstance when the class loads from
 * a singleton body, under its own integer key.
 */
package com.tormetor.android.stocks.features.all.portfolio;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PortfolioScreenComposables {
    /**
     * Static final, so every caller gets the same instance instead of a new lambda per use.
     */
    public static final androidx.compose.runtime.internal.a portfolioScreenLambda1 = ComposableLambdaKt.composableLambdaInstance(-955346357, false, ComposableSingletons$PortfolioScreenKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a portfolioScreenLambda2 = ComposableLambdaKt.composableLambdaInstance(271496838, false, ComposableSingletons$PortfolioScreenKt$lambda_2$1.INSTANCE);
}

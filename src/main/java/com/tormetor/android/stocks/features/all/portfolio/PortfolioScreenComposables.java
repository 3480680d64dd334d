package com.tormetor.android.stocks.features.all.portfolio;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class PortfolioScreenComposables {
    /**
     * Both fields are built once at class load and shared; each has a distinct integer key.
     */
    public static final androidx.compose.runtime.internal.a portfolioScreenLambda1 = g8_2.d(-955346357, ComposableSingletons$PortfolioScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a portfolioScreenLambda2 = g8_2.d(271496838, ComposableSingletons$PortfolioScreenKt$lambda_2$1.INSTANCE, false);
}

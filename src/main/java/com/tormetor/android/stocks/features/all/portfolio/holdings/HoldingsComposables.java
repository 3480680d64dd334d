package com.tormetor.android.stocks.features.all.portfolio.holdings;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Both fields are built once at class load, each with its own integer key.
 */
public abstract class HoldingsComposables {
    public static final androidx.compose.runtime.internal.a holdingsLambda1 = g8_2.d(1510227917, ComposableSingletons$HoldingsKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a holdingsLambda2 = g8_2.d(-1744815056, ComposableSingletons$HoldingsKt$lambda_2$1.INSTANCE, false);
}

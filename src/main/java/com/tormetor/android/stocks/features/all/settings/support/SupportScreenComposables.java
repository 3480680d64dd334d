package com.tormetor.android.stocks.features.all.settings.support;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Three composable lambdas, each built once when the class loads and reused by every caller.
 */
public abstract class SupportScreenComposables {
    public static final androidx.compose.runtime.internal.a supportLambda1 = g8_2.d(-631613513, ComposableSingletons$SupportScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a supportLambda2 = g8_2.d(1584831061, ComposableSingletons$SupportScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a supportLambda3 = g8_2.d(1580167479, ComposableSingletons$SupportScreenKt$lambda_3$1.INSTANCE, false);
}

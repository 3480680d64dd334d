package com.tormetor.android.stocks.features.all.settings.closure.completed;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * All three are built once at class load, in field order, and shared. No new instances are made
 * per use.
 */
public abstract class ClosureCompletedScreenSingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(-1309780113, ComposableSingletons$ClosureCompletedScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda2 = g8_2.d(1164390820, ComposableSingletons$ClosureCompletedScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda3 = g8_2.d(-1393418061, ComposableSingletons$ClosureCompletedScreenKt$lambda_3$1.INSTANCE, false);
}

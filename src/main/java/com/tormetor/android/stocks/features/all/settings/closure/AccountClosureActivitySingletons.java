package com.tormetor.android.stocks.features.all.settings.closure;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Built once at class load; every reference gets the same instance.
 */
public abstract class AccountClosureActivitySingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(-1360056274, ComposableSingletons$AccountClosureActivityKt$lambda_1$1.INSTANCE, false);
}

/*
 * Shares one account-closure activity composable lambda, built once at class load from its
 * generated INSTANCE under a fixed key.
 */
package com.tormetor.android.stocks.features.all.settings.closure;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AccountClosureActivitySingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(-1360056274, false, ComposableSingletons$AccountClosureActivityKt$lambda_1$1.INSTANCE);
}

/*
 * Shares one account-closure screen composable lambda, built once at class load from its generated
 * INSTANCE under a fixed key.
 */
package com.tormetor.android.stocks.features.all.settings.closure;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AccountClosureScreenSingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(1999943480, false, ComposableSingletons$AccountClosureScreenKt$lambda_1$1.INSTANCE);
}

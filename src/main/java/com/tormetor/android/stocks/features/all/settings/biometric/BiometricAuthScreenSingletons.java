/*
 * Shares one biometric screen composable lambda, built once at class load from its generated
 * INSTANCE under a fixed key.
 */
package com.tormetor.android.stocks.features.all.settings.biometric;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BiometricAuthScreenSingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(-1547951789, false, ComposableSingletons$BiometricAuthScreenKt$lambda_1$1.INSTANCE);
}

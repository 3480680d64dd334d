/*
 * Shares one closure-landing screen composable lambda, built once at class load from its generated
 * INSTANCE under a fixed key.
 */
package com.tormetor.android.stocks.features.all.settings.closure.landing;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ClosureLandingScreenSingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(1058240597, false, ComposableSingletons$ClosureLandingScreenKt$lambda_1$1.INSTANCE);
}

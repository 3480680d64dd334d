/*
 * Shares two composable lambdas for the about screen. Each is built once at class load from its
 * generated INSTANCE, under its own fixed key, with tracking off.
 */
package com.tormetor.android.stocks.features.all.settings.about;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AboutScreenSingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(-1869895598, false, ComposableSingletons$AboutScreenKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a lambda2 = ComposableLambdaKt.composableLambdaInstance(-1343752592, false, ComposableSingletons$AboutScreenKt$lambda_2$1.INSTANCE);
}

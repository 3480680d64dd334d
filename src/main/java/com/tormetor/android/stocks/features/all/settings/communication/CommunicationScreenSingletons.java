/*
 * Shares two communication-screen composable lambdas. Each is built once at class load from its
 * generated INSTANCE under its own fixed key, with tracking off.
 */
package com.tormetor.android.stocks.features.all.settings.communication;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CommunicationScreenSingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(-1044906215, false, ComposableSingletons$CommunicationScreenKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a lambda2 = ComposableLambdaKt.composableLambdaInstance(-794349893, false, ComposableSingletons$CommunicationScreenKt$lambda_2$1.INSTANCE);
}

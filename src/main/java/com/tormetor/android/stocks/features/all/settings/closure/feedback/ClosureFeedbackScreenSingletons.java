/*
 * Shares three composable lambdas for the closure feedback screen. Each is built once when the
 * class loads, from the INSTANCE of its own generated lambda class, under a distinct fixed key
 * with tracking off. Every use therefore gets the same object.
 */
package com.tormetor.android.stocks.features.all.settings.closure.feedback;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ClosureFeedbackScreenSingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(-523781175, false, ComposableSingletons$ClosureFeedbackScreenKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a lambda2 = ComposableLambdaKt.composableLambdaInstance(617551284, false, ComposableSingletons$ClosureFeedbackScreenKt$lambda_2$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a lambda3 = ComposableLambdaKt.composableLambdaInstance(-1553590011, false, ComposableSingletons$ClosureFeedbackScreenKt$lambda_3$1.INSTANCE);
}

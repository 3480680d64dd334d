/*
 * Creates two composable lambdas at class load, each wrapping a shared singleton lambda object
 * under a fixed integer key, with tracking turned off.
 */
package com.tormetor.android.stocks.features.all.inbox;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class InboxScreenComposables {

    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(-256250634, false, ComposableSingletons$InboxScreenKt$lambda_1$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a lambda2 = ComposableLambdaKt.composableLambdaInstance(1101380669, false, ComposableSingletons$InboxScreenKt$lambda_2$1.INSTANCE);
}

/*
 * Builds two composable lambdas once, when the class loads, each wrapping a shared singleton
 * lambda object under its own fixed integer key with tracking turned off.
 */
package com.tormetor.android.stocks.features.all.inbox;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class InboxActivityComposables {

    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(1324325302, false, ComposableSingletons$InboxActivityKt$lambda_1$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a lambda2 = ComposableLambdaKt.composableLambdaInstance(1125632420, false, ComposableSingletons$InboxActivityKt$lambda_2$1.INSTANCE);
}

/*
 * Builds three composable lambdas once, at class load, each wrapping a shared singleton lambda
 * object under its own fixed integer key, untracked.
 */
package com.tormetor.android.stocks.features.all.logbook;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LogbookScreenComposables {

    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(-395550823, false, ComposableSingletons$LogbookScreenKt$lambda_1$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a lambda2 = ComposableLambdaKt.composableLambdaInstance(-1110861322, false, ComposableSingletons$LogbookScreenKt$lambda_2$1.INSTANCE);

    /**
     * All three fields are static and final, so every caller shares these same instances.
     */
    public static final androidx.compose.runtime.internal.a lambda3 = ComposableLambdaKt.composableLambdaInstance(592248003, false, ComposableSingletons$LogbookScreenKt$lambda_3$1.INSTANCE);
}

/*
 * Creates two composable lambda instances at class load, each with a fixed integer key, tracking
 * off, and a singleton lambda object as its body.
 */
package com.tormetor.android.stocks.features.all.logbook.details;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LogbookDetailsComposables {

    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(-1033633265, false, ComposableSingletons$LogbookDetailsScreenKt$lambda_1$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a lambda2 = ComposableLambdaKt.composableLambdaInstance(182201709, false, ComposableSingletons$LogbookDetailsScreenKt$lambda_2$1.INSTANCE);
}

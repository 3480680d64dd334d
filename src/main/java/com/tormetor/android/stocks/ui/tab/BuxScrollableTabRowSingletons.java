/*
 * Holds one composable lambda, built once at class load by composableLambdaInstance with a fixed
 * key and tracking off, so every use shares the same instance.
 */
package com.tormetor.android.stocks.ui.tab;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BuxScrollableTabRowSingletons {
    public static final androidx.compose.runtime.internal.a tabRowLambda1 = ComposableLambdaKt.composableLambdaInstance(-1295834363, false, ComposableSingletons$BuxScrollableTabRowKt$lambda_1$1.INSTANCE);
}

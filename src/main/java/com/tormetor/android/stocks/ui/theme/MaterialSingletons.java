/*
 * Holds two composable lambdas, each created once at class load with a fixed key and tracking off,
 * shared by every caller.
 */
package com.tormetor.android.stocks.ui.theme;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MaterialSingletons {

    public static final androidx.compose.runtime.internal.a materialLambda1 = ComposableLambdaKt.composableLambdaInstance(2093291327, false, ComposableSingletons$MaterialKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a materialLambda2 = ComposableLambdaKt.composableLambdaInstance(965719890, false, ComposableSingletons$MaterialKt$lambda_2$1.INSTANCE);
}

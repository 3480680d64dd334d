/*
 * Holds three composable lambdas, each created once at class load by composableLambdaInstance
 * under its own fixed key with tracking off. Callers share these instances on every composition.
 */
package com.tormetor.android.stocks.ui.text.price;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AutoSizePriceFieldSingletons {

    public static final androidx.compose.runtime.internal.a autoSizePriceFieldLambda1 = ComposableLambdaKt.composableLambdaInstance(-927036779, false, ComposableSingletons$AutoSizePriceFieldKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a autoSizePriceFieldLambda2 = ComposableLambdaKt.composableLambdaInstance(1518786089, false, ComposableSingletons$AutoSizePriceFieldKt$lambda_2$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a autoSizePriceFieldLambda3 = ComposableLambdaKt.composableLambdaInstance(-1162151898, false, ComposableSingletons$AutoSizePriceFieldKt$lambda_3$1.INSTANCE);
}

/*
 * Holds two composable lambdas, each created once at class load with a fixed key and tracking off,
 * shared by every caller.
 */
package com.tormetor.android.stocks.ui.text.price;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PriceFieldSingletons {

    public static final androidx.compose.runtime.internal.a priceFieldLambda1 = ComposableLambdaKt.composableLambdaInstance(-1952923566, false, ComposableSingletons$PriceFieldKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a priceFieldLambda2 = ComposableLambdaKt.composableLambdaInstance(-34561965, false, ComposableSingletons$PriceFieldKt$lambda_2$1.INSTANCE);
}

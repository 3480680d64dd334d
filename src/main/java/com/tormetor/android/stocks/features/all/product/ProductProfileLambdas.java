/*
 * Holds one shared composable lambda instance, created once with a fixed key, the false flag and a
 * singleton body.
 */
package com.tormetor.android.stocks.features.all.product;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ProductProfileLambdas {
    
    public static final androidx.compose.runtime.internal.a profileScreenLambda = ComposableLambdaKt.composableLambdaInstance(1180367279,
            false, ComposableSingletons$ProductProfileScreenKt$lambda_1$1.INSTANCE);
}

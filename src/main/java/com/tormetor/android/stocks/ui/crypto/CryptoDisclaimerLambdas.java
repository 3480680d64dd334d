/*
 * Creates one composable lambda instance when the class loads, wrapping a singleton lambda with a
 * fixed key and tracked set to false.
 */
package com.tormetor.android.stocks.ui.crypto;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CryptoDisclaimerLambdas {
    public static final androidx.compose.runtime.internal.a disclaimerLambda;

    static {
        disclaimerLambda = ComposableLambdaKt.composableLambdaInstance(-1155811375, false, ComposableSingletons$CryptoDisclaimerKt$lambda_1$1.INSTANCE);
    }
}

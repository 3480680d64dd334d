/*
 * Holds one static composable lambda instance for the crypto disclaimer view, created once at
 * class load from its singleton lambda body.
 */
package com.tormetor.android.stocks.features.all.widget.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CryptoDisclaimerComposables {

    public static final androidx.compose.runtime.internal.a cryptoDisclaimerLambda = ComposableLambdaKt.composableLambdaInstance(673351739, false, ComposableSingletons$CryptoDisclaimerViewKt$lambda_1$1.INSTANCE);
}

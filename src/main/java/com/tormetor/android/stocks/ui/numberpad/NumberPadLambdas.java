/*
 * Holds one composable lambda instance, built once at class load from a singleton lambda, with key
 * 2164408 and tracked false.
 */
package com.tormetor.android.stocks.ui.numberpad;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NumberPadLambdas {
    public static final androidx.compose.runtime.internal.a keypadLambda = ComposableLambdaKt.composableLambdaInstance(2164408, false, ComposableSingletons$NumberPadKt$lambda_1$1.INSTANCE);
}

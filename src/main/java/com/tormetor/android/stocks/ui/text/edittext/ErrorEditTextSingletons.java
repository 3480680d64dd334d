/*
 * Holds three composable lambdas, each built once at class load by composableLambdaInstance with
 * its own fixed key and tracking off. Compositions reuse these instances instead of allocating new
 * ones.
 */
package com.tormetor.android.stocks.ui.text.edittext;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ErrorEditTextSingletons {

    public static final androidx.compose.runtime.internal.a errorTextFieldLambda1 = ComposableLambdaKt.composableLambdaInstance(-169633563, false, ComposableSingletons$ErrorEditTextComposableKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a errorTextFieldLambda2 = ComposableLambdaKt.composableLambdaInstance(1791312347, false, ComposableSingletons$ErrorEditTextComposableKt$lambda_2$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a errorTextFieldLambda3 = ComposableLambdaKt.composableLambdaInstance(-67978098, false, ComposableSingletons$ErrorEditTextComposableKt$lambda_3$1.INSTANCE);
}

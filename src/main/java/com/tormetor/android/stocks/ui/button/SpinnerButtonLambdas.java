/*
 * Builds four composable lambda instances in the static initializer and publishes them as public
 * static final fields. Reading any one field triggers creation of all four.
 */
package com.tormetor.android.stocks.ui.button;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SpinnerButtonLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;

    static {
        // Every call gets a distinct integer key and false for the tracked flag. Field lambdaN
        // wraps lambda_N$1.INSTANCE.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-2082018606, false, ComposableSingletons$SpinnerButtonKt$lambda_1$1.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(154419193,   false, ComposableSingletons$SpinnerButtonKt$lambda_2$1.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(619972766,   false, ComposableSingletons$SpinnerButtonKt$lambda_3$1.INSTANCE);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(1681863063,  false, ComposableSingletons$SpinnerButtonKt$lambda_4$1.INSTANCE);
    }
}
